/*
 * An event that carries only whether the avatar changed; changeHead is fixed when the event is
 * built.
 */
package com.zalvanor.mvp.usercenter.event;

/**
 * Posted when the user's data changed; changeHead tells that the avatar did.
 */
public class UpUserInfoEvent {

    private boolean changeHead;

    public UpUserInfoEvent(boolean changeHead) {
        this.changeHead = changeHead;
    }

    public boolean isChangeHead() {
        return changeHead;
    }
}
