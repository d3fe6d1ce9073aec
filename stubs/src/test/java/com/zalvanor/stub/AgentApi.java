package com.zalvanor.stub;

/** Endpoints of the stand-in backend (see {@link StubBackend}) for the app's agent area. */
public class AgentApi {

    static void register(StubBackend b) {
    }
}
