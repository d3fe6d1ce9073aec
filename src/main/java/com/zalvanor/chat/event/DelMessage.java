/*
 * Carries one field, the refleshId of the withdrawn message, which is read back through the getter
 * after the push is parsed.
 */
package com.zalvanor.chat.event;

/** The "delete" push: the message with this refleshId was withdrawn and leaves the room. */
public class DelMessage {
    private String refleshId;

    public String getRefleshId() {
        return refleshId;
    }

    public void setRefleshId(String refleshId) {
        this.refleshId = refleshId;
    }
}
