/*
 * The class has setters only and no getters, so its fields are read only when the object is
 * serialized and their names are the JSON keys. setList keeps the caller's list rather than a
 * copy, so later edits to that list reach the body.
 */
package com.dg.entiy;

import java.util.List;

/**
 * JSON body of api/pointRecord/addPointRecord/v1: confirms day work for the listed user ids.
 */
public class PointSubmitModel {
    private String confirmDay;
    private String teamId;
    private String salaryDate;
    private List<String> list;
    private String remark;

    public void setConfirmDay(String confirmDay) {
        this.confirmDay = confirmDay;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setSalaryDate(String salaryDate) {
        this.salaryDate = salaryDate;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
