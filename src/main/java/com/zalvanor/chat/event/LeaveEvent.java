/*
 * Carries the logout reason, which is fixed at construction and read back through getMessage.
 */
package com.zalvanor.chat.event;

/** Posted by ChatClient on a "leave" push: the user has been logged out, message tells why. */
public class LeaveEvent {
    private String message;

    public LeaveEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
