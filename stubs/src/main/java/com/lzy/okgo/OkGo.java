// Small working replacement for the OkGo library (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: holds the OkHttpClient the app installs, starts requests and cancels them by tag. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Calls whose answer has not been delivered yet. */
    private final List<Call> pending = new ArrayList<>();
    private Application context;
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * This stub gives null before init is called, unlike the library, which throws and asks for
     * init to be called first.
     */
    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** NO_CACHE is the only mode: every request goes to the network. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        // The argument is ignored here, while the library keeps it as the default cache mode for
        // later requests.
        return this;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public synchronized void track(Call call) {
        pending.add(call);
    }

    public synchronized void untrack(Call call) {
        pending.remove(call);
    }

    /** Cancels every pending request whose tag equals the given one; their callbacks are not called. */
    public synchronized void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : pending) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public synchronized void cancelAll() {
        for (Call call : pending) call.cancel();
        if (client != null) client.dispatcher().cancelAll();
    }
}
