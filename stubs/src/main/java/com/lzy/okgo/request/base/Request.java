// Small working replacement for the OkGo library (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/** One request, built by chained calls and sent through OkGo's OkHttpClient. R is the concrete request type. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest().tag(tag).build());
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * Sends the request in the background. HTTP 404 and 5xx, network failures and conversion
     * failures go to onError; other answers are converted and go to onSuccess; onFinish follows
     * either. A request cancelled by its tag gets no callback.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final OkGo okGo = OkGo.getInstance();
        final Call call = newCall();
        okGo.track(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(null, e, null);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    if (code == 404 || code >= 500) throw new IOException("HTTP " + code + " " + raw.message());
                    deliver(callback.convertResponse(raw), null, raw);
                } catch (Throwable t) {
                    deliver(null, t, raw);
                } finally {
                    raw.close();
                }
            }

            private void deliver(final T body, final Throwable error, final okhttp3.Response raw) {
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        okGo.untrack(call);
                        if (call.isCanceled()) return;
                        Response<T> response = new Response<>(body, error, raw);
                        if (error == null) callback.onSuccess(response);
                        else callback.onError(response);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
