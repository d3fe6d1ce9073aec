/*
 * Event carrying one code String fixed at construction; nothing checks it for null.
 */
package com.zalvanor.mvp.home.event;

/**
 * Posted when a third-party game screen closes.
 */
public class ThreeBack {

    private String code;

    public ThreeBack(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
