package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's record area. */
public class RecordApi {

    static void register(StubBackend b) {
    }
}
