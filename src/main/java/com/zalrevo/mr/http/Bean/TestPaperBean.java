/*
 * Holds one reply carrying a level-test paper. ResultBean has a paper flag, the index at which to
 * resume and a list of DataBean questions. Each question has an id, a section code, a form code, a
 * JSON body and a score. The body stays an unparsed string here and type2 picks which question
 * class reads it, so the bean itself only stores and returns values.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The level-test paper (URL.TEST_PAPER).
 */
public class TestPaperBean {

    private int code;
    private String message;
    /**
     * Null until set; the paper is readable only after checking it.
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

        private String paper_flag;
        /** Index of the first unanswered question. */
        private int start_index;
        /**
         * Null when never set; start_index only makes sense against a non-null list.
         */
        private List<DataBean> data;

        public String getPaper_flag() {
            return paper_flag;
        }

        public void setPaper_flag(String paper_flag) {
            this.paper_flag = paper_flag;
        }

        /**
         * An index into data: with 10 questions and start_index 3, the test resumes at
         * data.get(3), the fourth question. A value of 0, which is also the unset value, starts
         * from the top. Check it against data.size() before calling get.
         */
        public int getStart_index() {
            return start_index;
        }

        public void setStart_index(int start_index) {
            this.start_index = start_index;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One question.
         */
        public static class DataBean {

            private String xid;
            /** Section: 1 word, 2 sentence, 3 speaking. */
            private int type1;
            /** Question form, 1 to 5 (Type2_1_Bean .. Type2_5_Bean). */
            private int type2;
            /** The question as JSON text, parsed by the question's fragment. */
            private String body;
            private int question_score;

            public String getXid() {
                return xid;
            }

            public void setXid(String xid) {
                this.xid = xid;
            }

            public int getType1() {
                return type1;
            }

            public void setType1(int type1) {
                this.type1 = type1;
            }

            /**
             * Returned as is; a value outside 1 to 5 matches none of the listed question classes.
             */
            public int getType2() {
                return type2;
            }

            public void setType2(int type2) {
                this.type2 = type2;
            }

            /**
             * Raw JSON text that is only parsed when a question's fragment reads it, so bad JSON
             * fails there and not here.
             */
            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public int getQuestion_score() {
                return question_score;
            }

            public void setQuestion_score(int question_score) {
                this.question_score = question_score;
            }
        }
    }
}
