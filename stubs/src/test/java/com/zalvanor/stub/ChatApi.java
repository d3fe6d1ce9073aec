package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's chat area. */
public class ChatApi {

    static void register(StubBackend b) {
    }
}
