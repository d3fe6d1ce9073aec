/*
 * Event carrying one int position fixed at construction; no range check is done here.
 */
package com.zalvanor.mvp.home.event;

/**
 * Asks the home screen to select the tab at position.
 */
public class SelectEvent {

    private int position;

    public SelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
