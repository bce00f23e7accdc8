/*
 * Holds one page of a worker's clock log. Each record has a time, a photo, and a clock type and
 * check flag, each given both as a code and as text.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/clock/pageClockRecord/v2: one page of a worker's clock log.
 */
public class PageClockModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When current equals pages, no page follows; for example, current 3 with pages 3 is the
         * last page.
         */
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String playTime;
            private String playPic;
            /**
             * Each int code comes with its display text. A missing code reads as 0, which cannot
             * be told apart from a real 0 code.
             */
            private int clockType;
            private String clockTypeText;
            private int checkFlag;
            private String checkFlagText;

            public String getPlayTime() {
                return playTime;
            }

            public String getPlayPic() {
                return playPic;
            }

            public int getClockType() {
                return clockType;
            }

            public String getClockTypeText() {
                return clockTypeText;
            }

            public int getCheckFlag() {
                return checkFlag;
            }

            public String getCheckFlagText() {
                return checkFlagText;
            }
        }
    }
}
