/*
 * Event carrying one boolean fixed at construction and never changed; receivers read it with
 * isShow.
 */
package com.zalvanor.mvp.home.event;

/**
 * Posted when the side menu's home announcement switch changes.
 */
public class ShowHomeEvent {

    private boolean show;

    public ShowHomeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
