/*
 * Holds the profile reply shared by URL.INFO and URL.EDIT_INFO: code and message beside one result
 * with name fields, a sex code, a birthday string, an organisation name and flag, and a day count.
 * Values are stored as given, with no range or format check. A sex outside 0 to 2, or a birthday
 * in another shape, is kept unchanged.
 */
package com.zalrevo.mr.http.Bean;

/**
 * The student's profile (URL.INFO, URL.EDIT_INFO).
 */
public class InfoBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private String en_name;
        /** 0 female, 1 male, 2 unknown. */
        private int sex;
        /** yyyy-MM-dd. */
        private String birthday;
        /**
         * Nothing here keeps this name consistent with is_joined_org; for example, a name can be
         * set while the flag stays false.
         */
        private String org_name;
        /**
         * Primitive boolean: false until set, the same value as not joined.
         */
        private boolean is_joined_org;
        /**
         * An int that starts at 0; nothing here derives it from dates.
         */
        private int together_days;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public boolean isIs_joined_org() {
            return is_joined_org;
        }

        public void setIs_joined_org(boolean is_joined_org) {
            this.is_joined_org = is_joined_org;
        }

        public int getTogether_days() {
            return together_days;
        }

        public void setTogether_days(int together_days) {
            this.together_days = together_days;
        }
    }
}
