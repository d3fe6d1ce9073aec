/*
 * Plain bean holding four String values from a parsed response, with getters returning exactly
 * what the setters stored.
 */
package com.zalvanor.mvp.home.bean;

/**
 * Answer of getVip: the account's VIP level, the next one and what it takes.
 */
public class VIPBean {

    private String current;
    private String next;
    private String give;
    /**
     * Kept as text like the other three, so any arithmetic on these values needs the caller to
     * parse them first.
     */
    private String need;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getGive() {
        return give;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }
}
