// Small working replacement for the OkGo library (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** Hooks of one request. Everything but convertResponse runs on the main thread. */
public interface Callback<T> {
    /**
     * Unlike the library, this stub has no cache or progress hooks.
     */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the HTTP answer into the body; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
