/*
 * Carries the one field of an invalid push: the account whose chat identity has lapsed.
 */
package com.zalvanor.chat.bean;

/** The "invalid" push: the chat identity of name is no longer valid. */
public class InvalidBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
