/*
 * Event carrying one balance String, set at construction and read back through its getter; there
 * is no setter.
 */
package com.zalvanor.mvp.home.event;

/**
 * Posted with the balance text each time the home page has loaded it.
 */
public class BalanceEvent {

    private String balanceText;

    public BalanceEvent(String balanceText) {
        this.balanceText = balanceText;
    }

    public String getBalanceText() {
        return balanceText;
    }
}
