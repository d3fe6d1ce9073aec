/*
 * Carries no data; its type alone marks a successful login.
 */
package com.zalvanor.mvp.login;

public class LoginSuccessEvent {

    public LoginSuccessEvent() {
        super();
    }
}
