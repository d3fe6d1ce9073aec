package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's user area. */
public class UserApi {

    static void register(StubBackend b) {
    }
}
