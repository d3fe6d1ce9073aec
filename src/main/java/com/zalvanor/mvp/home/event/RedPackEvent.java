/*
 * Event carrying one boolean set at construction and never changed; receivers read it with isFlag.
 */
package com.zalvanor.mvp.home.event;

/**
 * Posted when the side menu's red packet switch changes.
 */
public class RedPackEvent {

    private boolean flag;

    public RedPackEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
