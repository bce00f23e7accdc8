package com.dg.entiy;

/**
 * One entry of the dictionaries api/dictionary/open/getPersonneKill and getQualifCertifStatus (bare arrays of {code,desc}).
 */
public class KillModel {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The options picker shows a row through toString(): the description. */
    @Override
    public String toString() {
        return desc;
    }
}
