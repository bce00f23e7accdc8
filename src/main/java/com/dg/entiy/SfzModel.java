/*
 * Maps an ID-card OCR result whose JSON keys are Chinese labels. The Java field names are those
 * same labels, so deserialization by field name fills them and renaming a field would leave it
 * null. Each label holds a WordsBean whose words field is the recognised text, and a label absent
 * from the result leaves its getter returning null.
 */
package com.dg.entiy;

/**
 * Baidu ID-card OCR response for the front side: words_result.{姓名,性别,民族,出生,住址,公民身份号码}.words.
 */
public class SfzModel {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private WordsBean 姓名;
        private WordsBean 性别;
        private WordsBean 民族;
        private WordsBean 出生;
        private WordsBean 住址;
        private WordsBean 公民身份号码;

        public WordsBean get姓名() {
            return 姓名;
        }

        public WordsBean get性别() {
            return 性别;
        }

        public WordsBean get民族() {
            return 民族;
        }

        public WordsBean get出生() {
            return 出生;
        }

        public WordsBean get住址() {
            return 住址;
        }

        public WordsBean get公民身份号码() {
            return 公民身份号码;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
