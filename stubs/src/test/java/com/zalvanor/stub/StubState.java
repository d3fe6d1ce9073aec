package com.zalvanor.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in backend's shared state (see {@link StubBackend}): the accounts with their balances.
 * Each area's XxxApi keeps its own further state per account in {@link Account#data} or in its own
 * fields. Every endpoint runs while holding this object's lock.
 */
public class StubState {

    public static class Account {
        public String account;
        public String password;
        public double balance;
        /** "1" member, "2" agent, "4" guest (trial) */
        public String accountType = "1";
        /** Per-area state of this account, by key. */
        public final Map<String, Object> data = new LinkedHashMap<>();

        public Account(String account, String password, double balance) {
            this.account = account;
            this.password = password;
            this.balance = balance;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();

    public StubState() {
        add(new Account("demo01", "abc12345", 1000));
    }

    public Account add(Account a) {
        accounts.put(a.account, a);
        return a;
    }
}
