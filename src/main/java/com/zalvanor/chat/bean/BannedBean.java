/*
 * Carries a mute push as two fields. A name of "all" applies the flag to every member instead of
 * to one account.
 */
package com.zalvanor.chat.bean;

/** The "banned" push: name ("all" = the whole room) is muted (banned true) or free to talk again. */
public class BannedBean {
    private String name;
    private boolean banned;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }
}
