/*
 * get and post both go through OkGo with the url as the tag. getObject, getObjectNoLogin and
 * postObject wrap the caller's hook in a JsonCallback, which parses the body and calls exactly one
 * of parseError, onSuccess or onError. The login flag is stored in JsonCallback, so the 401 check
 * runs only for the variants that set it. The get variants never use their Context argument.
 */
package com.zalvanor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.single.UserInfo;

/**
 * Sends the app's JSON requests through OkGo and hands the answer, parsed into the bean class, to
 * one hook of the OkGoCallback. The url is the request's tag and the returned cancel tag.
 * getObject/postObject also drop the local login when the server answers that a login is needed
 * (code 401); the NoLogin variant leaves it.
 */
public class HttpManager {

    public static <T> Object getObject(Context context, Class<T> clazz, String url, HttpParams params, OkGoCallback<T> callback) {
        return get(clazz, url, params, callback, true);
    }

    public static <T> Object getObjectNoLogin(Context context, Class<T> clazz, String url, HttpParams params, OkGoCallback<T> callback) {
        return get(clazz, url, params, callback, false);
    }

    /**
     * Sends through the raw post below, with a JsonCallback whose login check is on.
     */
    public static <T> Object postObject(Context context, Class<T> clazz, String url, HttpParams params, OkGoCallback<T> callback) {
        return post(context, url, params, new JsonCallback<>(clazz, callback, true));
    }

    /** POST whose raw answer goes to the caller's StringCallback. */
    public static Object post(Context context, String url, HttpParams params, StringCallback callback) {
        OkGo.<String>post(url).tag(url).params(params).execute(callback);
        // Requests to the same url share this tag, so cancelling by the tag stops all of them.
        return url;
    }

    private static <T> Object get(Class<T> clazz, String url, HttpParams params, OkGoCallback<T> callback, boolean login) {
        OkGo.<String>get(url).tag(url).params(params).execute(new JsonCallback<>(clazz, callback, login));
        return url;
    }

    private static class JsonCallback<T> extends StringCallback {
        private final Class<T> clazz;
        private final OkGoCallback<T> callback;
        private final boolean login;

        JsonCallback(Class<T> clazz, OkGoCallback<T> callback, boolean login) {
            this.clazz = clazz;
            this.callback = callback;
            this.login = login;
        }

        @Override
        public void onSuccess(Response<String> response) {
            T bean;
            boolean notLoggedIn;
            try {
                bean = JSON.parseObject(response.body(), clazz);
                // The body is parsed a second time as a plain object so code can be read whether
                // or not the bean class has that field; a missing code reads as 0.
                notLoggedIn = bean != null && JSON.parseObject(response.body()).getIntValue("code") == 401;
            } catch (Exception e) {
                // Any parse failure, or a body that parses to null, ends in parseError and never
                // reaches onSuccess.
                bean = null;
                notLoggedIn = false;
            }
            if (bean == null) {
                callback.parseError();
                return;
            }
            // Logout runs before onSuccess, so the hook already sees the logged-out state; for
            // example, {"code":401} with login true logs out and still delivers the bean.
            if (login && notLoggedIn) UserInfo.getInstance().logout();
            callback.onSuccess(bean);
        }

        @Override
        public void onError(Response<String> response) {
            callback.onError(response);
        }
    }
}
