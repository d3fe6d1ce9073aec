/*
 * Carries a SportBettingBean and a betting name as one mutable object. The constructor sets both
 * fields and setters can replace them.
 */
package com.zalvanor.sport.event;

import com.zalvanor.sport.bean.SportBettingBean;

public class SportBettingEvent {

    public String getBettingName() {
        return bettingName;
    }

    public void setBettingName(String bettingName) {
        this.bettingName = bettingName;
    }

    public SportBettingBean getData() {
        return data;
    }

    public void setData(SportBettingBean data) {
        this.data = data;
    }

    private SportBettingBean data;
    private String bettingName;

    public SportBettingEvent(SportBettingBean data, String bettingName) {
        this.data = data;
        this.bettingName = bettingName;

    }
}
