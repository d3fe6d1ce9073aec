package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's home area. */
public class HomeApi {

    static void register(StubBackend b) {
    }
}
