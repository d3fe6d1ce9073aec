/*
 * One league name, fixed at construction, plus a choose flag that callers flip to move
 * SportKindAdapter's highlight.
 */
package com.zalvanor.sport.bean;

/**
 * One league in the league filter window, with whether it is chosen.
 */
public class SportMatchBean {

    private String name;
    /**
     * Nothing here limits how many leagues may be chosen at once.
     */
    private boolean choose;

    public SportMatchBean(String name, boolean choose) {
        this.name = name;
        this.choose = choose;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
