/*
 * Carries the single field of a ban push, which is read back through getName after parsing.
 */
package com.zalvanor.chat.bean;

/** The "ban" push: name is barred from the chat room. */
public class BanBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
