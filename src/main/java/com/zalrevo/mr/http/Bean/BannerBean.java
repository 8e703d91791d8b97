/*
 * Holds the reply for the home page banners: a code and a message, then result.data with one entry
 * per banner giving an image and a link. Getters and setters only.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Banners of the home page (URL.BANNER).
 */
public class BannerBean {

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
         * Null until setData runs, so callers must check it before they iterate.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String img;
            /** A query string, if any, names the screen to open. */
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
