/*
 * Holds one reply with a class-point balance and the changes behind it, as a plain tree of getters
 * and setters. PointBean wraps a code and a message around a ResultBean, which holds the balance
 * and a list of RecordsBean entries. Each method only reads or writes its own field, so nothing is
 * checked or computed here. Calls can come in any order.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Class points and their history (URL.POINT).
 */
public class PointBean {

    private int code;
    private String message;
    /**
     * Stays null until setResult is called, so a reader must check it before asking for points or
     * records.
     */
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

        /** Class points left. */
        private int points;
        /**
         * The setter keeps the list it is given and the getter hands back that same list, so
         * changes made through getRecords show up in this bean.
         */
        private List<RecordsBean> records;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One change of the points.
         */
        public static class RecordsBean {

            /** Read with TimeUtil.getTime. */
            private String date;
            /** Contains "add" for a gain. */
            private String type;
            private int points;
            private String reason;

            /**
             * The text is returned exactly as stored; turning it into a time is left to the
             * caller.
             */
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Defaults to 0 when never set, which reads the same as a change of zero points.
             */
            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
