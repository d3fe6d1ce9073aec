package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's recharge area. */
public class RechargeApi {

    static void register(StubBackend b) {
    }
}
