package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's betting area. */
public class BettingApi {

    static void register(StubBackend b) {
    }
}
