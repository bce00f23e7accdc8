/*
 * Holds the three text fields from the back of an ID card, each wrapped in a WordsBean that
 * carries one words string.
 */
package com.dg.entiy;

/**
 * Baidu ID-card OCR response for the back side: words_result.{签发机关,签发日期,失效日期}.words.
 */
public class IdbackModel {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * The field names are spelled exactly as the response keys, so renaming them would stop
         * these values from being read.
         */
        private WordsBean 签发机关;
        private WordsBean 签发日期;
        private WordsBean 失效日期;

        public WordsBean get签发机关() {
            return 签发机关;
        }

        public WordsBean get签发日期() {
            return 签发日期;
        }

        public WordsBean get失效日期() {
            return 失效日期;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
