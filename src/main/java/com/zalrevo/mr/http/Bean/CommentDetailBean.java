/*
 * Holds a teacher's report on one lesson: a code and a message, then a result with a free-text
 * comment, a knowledge level, two rated lists and a closing description. Getters and setters only;
 * a list or field is null until its setter runs.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * A teacher's report on one lesson (URL.TEACHER_COMMENT_DETAIL).
 */
public class CommentDetailBean {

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
         * Free text from the teacher, kept as it is.
         */
        private String comment;
        /** Percent. */
        private int knowledge_level;
        /**
         * One entry per point rated by stars, each with its own question, description and star
         * count.
         */
        private List<LearnStarBean> learn_star;
        /**
         * Entries pair a question with a colour instead of a star count, unlike learn_star.
         */
        private List<ShowStarBean> show_star;
        /**
         * A single text for the whole show section, not one per entry.
         */
        private String show_desc;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getKnowledge_level() {
            return knowledge_level;
        }

        public void setKnowledge_level(int knowledge_level) {
            this.knowledge_level = knowledge_level;
        }

        public List<LearnStarBean> getLearn_star() {
            return learn_star;
        }

        public void setLearn_star(List<LearnStarBean> learn_star) {
            this.learn_star = learn_star;
        }

        public List<ShowStarBean> getShow_star() {
            return show_star;
        }

        public void setShow_star(List<ShowStarBean> show_star) {
            this.show_star = show_star;
        }

        public String getShow_desc() {
            return show_desc;
        }

        public void setShow_desc(String show_desc) {
            this.show_desc = show_desc;
        }

        /**
         * An entry rated by stars; the star count sits next to the question and its description.
         */
        public static class LearnStarBean {

            private String question;
            private String desc;
            /** 0 to 5. */
            private int star;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }

        /**
         * Has the same question field as LearnStarBean but no star, and its desc holds a colour
         * instead of text.
         */
        public static class ShowStarBean {

            private String question;
            /** A colour, such as "#58c8d5". */
            private String desc;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
