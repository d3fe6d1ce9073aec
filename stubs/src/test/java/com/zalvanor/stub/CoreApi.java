package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's core area. */
public class CoreApi {

    static void register(StubBackend b) {
    }
}
