package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's sport area. */
public class SportApi {

    static void register(StubBackend b) {
    }
}
