/*
 * Carries the avatar-upload reply: code, message and a result holding the OSS endpoint, the
 * bucket, an STS key pair with its security token, and an upload path. The endpoint, bucket and
 * three credential fields line up with the matching arguments of HttpUtils.upload.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Temporary credentials for uploading the avatar to OSS (URL.FILE_AVATAR).
 */
public class UploadAvatarBean {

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

        private String end_point;
        private String bucket;
        private String access_key_id;
        private String access_key_secret;
        /**
         * The key id, secret and this token come from one reply and are handed together to
         * OSSStsTokenCredentialProvider, so values taken from different replies should not be
         * mixed.
         */
        private String security_token;
        private String upload_path;

        public String getEnd_point() {
            return end_point;
        }

        public void setEnd_point(String end_point) {
            this.end_point = end_point;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getAccess_key_id() {
            return access_key_id;
        }

        public void setAccess_key_id(String access_key_id) {
            this.access_key_id = access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public void setAccess_key_secret(String access_key_secret) {
            this.access_key_secret = access_key_secret;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public void setSecurity_token(String security_token) {
            this.security_token = security_token;
        }

        public String getUpload_path() {
            return upload_path;
        }

        public void setUpload_path(String upload_path) {
            this.upload_path = upload_path;
        }
    }
}
