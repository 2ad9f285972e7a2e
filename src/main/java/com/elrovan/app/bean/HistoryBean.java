/*
 * Maps one history page from the reply: HistoryBean carries the page, RecordsBean one day, and
 * UserEffectLogVoBean one picture. The select flag on each picture is screen state kept on the
 * same objects as the reply data.
 */
package com.elrovan.app.bean;

import java.util.List;

/**
 * One page of the history: the records grouped by day, newest first.
 */
public class HistoryBean {

    /**
     * Stored as sent and independent of records, so it need not equal records.size().
     */
    private int total;
    /**
     * Null when the reply has no records, so callers check before iterating.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * The pictures made on one day, crDate in milliseconds.
     */
    public static class RecordsBean {

        /**
         * CommonUtils.getDateString turns this into a day label such as "2026-12-18".
         */
        private long crDate;
        private List<UserEffectLogVoBean> userEffectLogVo;

        public long getCrDate() {
            return crDate;
        }

        public void setCrDate(long crDate) {
            this.crDate = crDate;
        }

        public List<UserEffectLogVoBean> getUserEffectLogVo() {
            return userEffectLogVo;
        }

        public void setUserEffectLogVo(List<UserEffectLogVoBean> userEffectLogVo) {
            this.userEffectLogVo = userEffectLogVo;
        }

        /**
         * One made picture with its original; select marks it in the history's manage mode.
         */
        public static class UserEffectLogVoBean {

            private int id;
            /**
             * effectImgNew is the made picture and effectImgOld the picture it came from. Both are
             * kept as the reply gives them.
             */
            private String effectImgNew;
            private String effectImgOld;
            /**
             * Defaults to false after parsing, so no picture starts out marked in manage mode.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEffectImgNew() {
                return effectImgNew;
            }

            public void setEffectImgNew(String effectImgNew) {
                this.effectImgNew = effectImgNew;
            }

            public String getEffectImgOld() {
                return effectImgOld;
            }

            public void setEffectImgOld(String effectImgOld) {
                this.effectImgOld = effectImgOld;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
