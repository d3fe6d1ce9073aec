/*
 * Carries one flag fixed at construction; false lets a receiver handle the closed socket without
 * prompting the user.
 */
package com.zalvanor.chat.event;

/** Posted by ChatClient when the chat socket has closed; ishow asks for the reconnect dialog. */
public class DisConnectEvent {
    private boolean ishow;

    public DisConnectEvent(boolean ishow) {
        this.ishow = ishow;
    }

    public boolean isIshow() {
        return ishow;
    }
}
