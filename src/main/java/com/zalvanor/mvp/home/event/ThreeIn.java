/*
 * Event carrying one code String fixed at construction and never changed; receivers read it with
 * getCode.
 */
package com.zalvanor.mvp.home.event;

/**
 * Posted when a third-party game screen opens; an empty code asks for a balance check.
 */
public class ThreeIn {

    private String code;

    public ThreeIn(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
