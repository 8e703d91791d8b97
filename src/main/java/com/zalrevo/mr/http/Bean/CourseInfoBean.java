/*
 * Holds the reply for one course: a code and a message, then a result with the name, image,
 * description, structured knowledge and extra knowledge. The knowledge is split into three string
 * lists of words, phrases and sentences. Getters and setters only; fields stay null until set.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * One course (URL.COURSE_INFO).
 */
public class CourseInfoBean {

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
         * Display name of the course.
         */
        private String name;
        private String course_img;
        /**
         * Free-text description, kept as it is.
         */
        private String description;
        /**
         * Null until setKnowledge runs, so check it before reading its lists.
         */
        private KnowledgeBean knowledge;
        /**
         * A single string, unlike knowledge, which is split into three lists.
         */
        private String extra_knowledge;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(KnowledgeBean knowledge) {
            this.knowledge = knowledge;
        }

        public String getExtra_knowledge() {
            return extra_knowledge;
        }

        public void setExtra_knowledge(String extra_knowledge) {
            this.extra_knowledge = extra_knowledge;
        }

        /**
         * What the course teaches; each list may be null.
         */
        public static class KnowledgeBean {

            /**
             * Each list holds plain strings, one item per entry, in the order the reply gives
             * them.
             */
            private List<String> words;
            private List<String> phrases;
            /**
             * Whole sentences, kept apart from words and phrases.
             */
            private List<String> sentences;

            public List<String> getWords() {
                return words;
            }

            public void setWords(List<String> words) {
                this.words = words;
            }

            public List<String> getPhrases() {
                return phrases;
            }

            public void setPhrases(List<String> phrases) {
                this.phrases = phrases;
            }

            public List<String> getSentences() {
                return sentences;
            }

            public void setSentences(List<String> sentences) {
                this.sentences = sentences;
            }
        }
    }
}
