package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's web area. */
public class WebApi {

    static void register(StubBackend b) {
    }
}
