/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.zalvanor.mvp.login.bean;

public class LoginSelectBean {
}
