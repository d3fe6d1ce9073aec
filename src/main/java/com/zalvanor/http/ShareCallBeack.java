/*
 * Callback that also carries request HttpParams. It starts with an empty instance, and the setter
 * replaces it without checks.
 */
package com.zalvanor.http;

import com.lzy.okgo.model.HttpParams;

/**
 * 携带参数的回调
 */

public class ShareCallBeack<T> extends OkGoCallback<T> {
    HttpParams httpParams = new HttpParams();

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public void setHttpParams(HttpParams httpParams) {
        this.httpParams = httpParams;
    }

}
