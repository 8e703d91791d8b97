/*
 * Holds one reply that says where a lesson can be watched. The reply wraps a code, a message and a
 * ResultBean. ResultBean holds a UrisBean with one address for the live stream and one for the
 * recording. Each accessor only reads or writes its own field.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Where a lesson's live stream and recording are (URL.RECORD_STREAM).
 */
public class RecordStreamBean {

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

        /**
         * Null until set, so getUris().getLive() throws NullPointerException when no uris were
         * stored.
         */
        private UrisBean uris;

        public UrisBean getUris() {
            return uris;
        }

        public void setUris(UrisBean uris) {
            this.uris = uris;
        }

        public static class UrisBean {

            private String live;
            /** May be empty. */
            private String record;

            /**
             * Returned unchecked; it may be null if never set.
             */
            public String getLive() {
                return live;
            }

            public void setLive(String live) {
                this.live = live;
            }

            /**
             * Test for both null and an empty string before using the recording address.
             */
            public String getRecord() {
                return record;
            }

            public void setRecord(String record) {
                this.record = record;
            }
        }
    }
}
