// Small working replacement for the OkGo library (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.callback;

/** Delivers the answer body as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
