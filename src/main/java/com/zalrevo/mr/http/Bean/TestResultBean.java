/*
 * Holds one reply with a level test's outcome. ResultBean wraps per-section scores as
 * ItemScoreBean entries keyed by section code, together with the total gained, the paper's full
 * mark and the level reached. All members are plain accessors, so the total is taken as sent and
 * is not summed from the section scores.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The result of a level test (URL.TEST_RESULT).
 */
public class TestResultBean {

    private int code;
    private String message;
    /**
     * Null until set, so check it before showing any score.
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

        /**
         * Entries carry their own section code. Nothing here checks that each section appears
         * once, or that their scores add up to total_score.
         */
        private List<ItemScoreBean> item_score;
        /**
         * Read against paper_total_score: 42 of 60 gives 42 * 100 / 60 = 70 percent. The division
         * throws ArithmeticException when the paper total is 0.
         */
        private int total_score;
        private int paper_total_score;
        /**
         * The level reached, as sent; it reads 0 when never set.
         */
        private int level;

        public List<ItemScoreBean> getItem_score() {
            return item_score;
        }

        public void setItem_score(List<ItemScoreBean> item_score) {
            this.item_score = item_score;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public int getPaper_total_score() {
            return paper_total_score;
        }

        public void setPaper_total_score(int paper_total_score) {
            this.paper_total_score = paper_total_score;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public static class ItemScoreBean {

            /** Section: 1 word, 2 sentence, 3 speaking. */
            private int type1;
            private int score;

            public int getType1() {
                return type1;
            }

            public void setType1(int type1) {
                this.type1 = type1;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
