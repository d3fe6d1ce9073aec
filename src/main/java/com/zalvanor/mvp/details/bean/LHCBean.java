/*
 * Holds the number-to-labels answer as plain fields with getters and setters and no logic. Each
 * ContentBean pairs one number with its two labels, and nothing is checked or derived here.
 */
package com.zalvanor.mvp.details.bean;

import java.util.List;

/**
 * Answer of getZodiacsToHaoMa: the zodiac and wave colour of each mark-six number.
 */
public class LHCBean {

    /**
     * Null until setContent is called, so readers must handle a missing list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int num;
        private String zodia;
        private String wave;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getZodia() {
            return zodia;
        }

        public void setZodia(String zodia) {
            this.zodia = zodia;
        }

        public String getWave() {
            return wave;
        }

        public void setWave(String wave) {
            this.wave = wave;
        }
    }
}
