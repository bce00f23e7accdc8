/*
 * Carries the contract form in both directions. The prefill answer fills the worker's details and
 * the option tables, and the remaining DataBean fields have setters only: Java code never reads
 * them, and they are set so that the filled object serialises with them. Every class is
 * Serializable so that the model can travel through Java serialization, and the option tables bind
 * numeric JSON keys to fields with @SerializedName.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of api/contract/getContractContent/v2 (contract form prefill); the filled form is also sent back as JSON.
 */
public class ContractContentModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields from userId through employUnit have both a getter and a setter, while the fields
     * from teamId onward have setters only and are filled just before sending.
     */
    public static class DataBean implements Serializable {
        private String userId;
        private String userName;
        private String sex;
        private String birth;
        private String idCard;
        private String address;
        /**
         * termType, workSchedule and employUnit must be of Serializable types, because Java
         * serialization of a DataBean writes each non-null field and throws
         * NotSerializableException on one that is not.
         */
        private TermTypeBean termType;
        private WorkScheduleBean workSchedule;
        private EmployUnitBean employUnit;
        private String teamId;
        /**
         * employUnitType is the only int on the form, so an unset one goes out as 0. Unset String
         * fields stay null, and by default Gson leaves null fields out of its output.
         */
        private int employUnitType;
        private String contractDate;
        /**
         * contractDate, contractStart and contractEnd are plain Strings; the model checks neither
         * their format nor that the start comes before the end.
         */
        private String contractStart;
        private String contractEnd;
        private String jiaAddress;
        private String loginUserId;
        private String others;
        private String redisKey;
        private String salaryDay;
        private String salaryStandard;
        /**
         * selectTermType and selectWorkSchedule are Strings separate from the termType and
         * workSchedule tables, so setting a choice does not change the tables that came with the
         * prefill.
         */
        private String selectTermType;
        private String selectWorkSchedule;
        private String signerId;
        private String signerUserId;
        private String workAddress;
        private String workContent;
        private String workContentAnd;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public TermTypeBean getTermType() {
            return termType;
        }

        public void setTermType(TermTypeBean termType) {
            this.termType = termType;
        }

        public WorkScheduleBean getWorkSchedule() {
            return workSchedule;
        }

        public void setWorkSchedule(WorkScheduleBean workSchedule) {
            this.workSchedule = workSchedule;
        }

        public EmployUnitBean getEmployUnit() {
            return employUnit;
        }

        public void setEmployUnit(EmployUnitBean employUnit) {
            this.employUnit = employUnit;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setEmployUnitType(int employUnitType) {
            this.employUnitType = employUnitType;
        }

        public void setContractDate(String contractDate) {
            this.contractDate = contractDate;
        }

        public void setContractStart(String contractStart) {
            this.contractStart = contractStart;
        }

        public void setContractEnd(String contractEnd) {
            this.contractEnd = contractEnd;
        }

        public void setJiaAddress(String jiaAddress) {
            this.jiaAddress = jiaAddress;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public void setRedisKey(String redisKey) {
            this.redisKey = redisKey;
        }

        public void setSalaryDay(String salaryDay) {
            this.salaryDay = salaryDay;
        }

        public void setSalaryStandard(String salaryStandard) {
            this.salaryStandard = salaryStandard;
        }

        public void setSelectTermType(String selectTermType) {
            this.selectTermType = selectTermType;
        }

        public void setSelectWorkSchedule(String selectWorkSchedule) {
            this.selectWorkSchedule = selectWorkSchedule;
        }

        public void setSignerId(String signerId) {
            this.signerId = signerId;
        }

        public void setSignerUserId(String signerUserId) {
            this.signerUserId = signerUserId;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public void setWorkContentAnd(String workContentAnd) {
            this.workContentAnd = workContentAnd;
        }

        /** Labels of the contract term types, keyed "1" and "2". */
        public static class TermTypeBean implements Serializable {
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }
        }

        /** Labels of the working-hour systems, keyed "1" to "3". */
        public static class WorkScheduleBean implements Serializable {
            /**
             * This uses the same key binding as TermTypeBean, for keys "1", "2" and "3"; a key
             * missing from the JSON leaves its field null.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }

        /**
         * Holds the choices for the employing unit: yunServer and a list of companies, each with
         * its legal representative.
         */
        public static class EmployUnitBean implements Serializable {
            private String yunServer;
            private List<ListBean> list;

            public String getYunServer() {
                return yunServer;
            }

            public void setYunServer(String yunServer) {
                this.yunServer = yunServer;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * ListBean must stay Serializable because it sits in the list of a Serializable
             * EmployUnitBean; a list holding a non-serializable element fails when the model is
             * serialised.
             */
            public static class ListBean implements Serializable {
                private String companyName;
                private String legalPersonName;

                public String getCompanyName() {
                    return companyName;
                }

                public String getLegalPersonName() {
                    return legalPersonName;
                }

                /** The options picker shows a row through toString(): the company name. */
                @Override
                public String toString() {
                    return companyName;
                }
            }
        }
    }
}
