/*
 * Holds one reply describing a course's preparation material: the course id, name and image, plus
 * three lists of items for words, phrases and sentences. All three lists share the ContentBean
 * type, and its type field marks sentences. Each item ties a text to its translation, to a hash
 * that names its sample audio and to the reader's score. Every member only stores or returns a
 * field, so lists are kept by reference and no value is checked.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * A course's preparation material (URL.PREP).
 */
public class PrepBean {

    private int code;
    private String message;
    /**
     * Null until setResult is called, so check it before reading any course data.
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

        private String course_id;
        private String course_name;
        private String course_img;
        /** May be null. */
        private List<ContentBean> words;
        /** May be null. */
        private List<ContentBean> phrases;
        /** May be null. */
        private List<ContentBean> sentences;

        /**
         * Returned as given; nothing here checks that an id is present before it is used.
         */
        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        /**
         * Returns the stored list itself, which may be null as noted on the field. Callers walking
         * words, phrases and sentences therefore need a separate null check for each of the three.
         */
        public List<ContentBean> getWords() {
            return words;
        }

        public void setWords(List<ContentBean> words) {
            this.words = words;
        }

        /**
         * Same rule as words: null is possible, and a non-null list is the same object the setter
         * received.
         */
        public List<ContentBean> getPhrases() {
            return phrases;
        }

        public void setPhrases(List<ContentBean> phrases) {
            this.phrases = phrases;
        }

        public List<ContentBean> getSentences() {
            return sentences;
        }

        public void setSentences(List<ContentBean> sentences) {
            this.sentences = sentences;
        }

        /**
         * One word, phrase or sentence to read aloud.
         */
        public static class ContentBean {

            private String content;
            /** "sentence" for a sentence. */
            private String type;
            private String translation;
            /** Names the sample audio, mr/prep_voice/&lt;hash&gt;.mp3. */
            private String hash;
            /** Reading score, 0 to 10; 0 when not read yet. */
            private int score;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Compare with equals against "sentence"; any other value, or null, falls outside the
             * sentence case.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTranslation() {
                return translation;
            }

            public void setTranslation(String translation) {
                this.translation = translation;
            }

            /**
             * Used as it stands to build the audio path. A null hash would put the text null into
             * that path, so check it first.
             */
            public String getHash() {
                return hash;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }

            /**
             * Because 0 also means not read yet, a reading scored 0 cannot be told apart from no
             * reading by this value alone.
             */
            public int getScore() {
                return score;
            }

            /**
             * Nothing here clamps the value, so a number outside 0 to 10 is stored as it is.
             */
            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
