/*
 * Holds the reply of URL.MESSAGES: code and message beside a result with an unread count and a
 * list of message entries. Each entry carries a String id, a title, content, a creation time in
 * seconds and a read flag. The bean neither counts nor sorts the entries.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Messages (URL.MESSAGES).
 */
public class MessageBean {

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
         * Stored separately from the list; nothing here recomputes it from the is_read flags, so
         * setting is_read on an entry leaves this count unchanged.
         */
        private int unread_total;
        /**
         * Null until set, and stored by reference, so changes to the list from getData show up
         * here.
         */
        private List<DataBean> data;

        public int getUnread_total() {
            return unread_total;
        }

        public void setUnread_total(int unread_total) {
            this.unread_total = unread_total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String xid;
            private String title;
            private String content;
            /** Seconds since the epoch. */
            private long create_time;
            /**
             * Primitive boolean: false until set, which reads as unread.
             */
            private boolean is_read;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Seconds; multiply by 1000 for milliseconds, so 120 becomes 120,000.
             */
            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_read() {
                return is_read;
            }

            public void setIs_read(boolean is_read) {
                this.is_read = is_read;
            }
        }
    }
}
