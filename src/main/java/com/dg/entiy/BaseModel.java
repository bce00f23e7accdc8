package com.dg.entiy;

/**
 * The envelope every backend answer carries: {"code":"200","userMsg":"...","data":...}.
 * A call counts as a success only when code is "200"; otherwise userMsg is shown.
 */
public class BaseModel {
    private String code;
    private String userMsg;

    public String getCode() {
        return code;
    }

    public String getUserMsg() {
        return userMsg;
    }
}
