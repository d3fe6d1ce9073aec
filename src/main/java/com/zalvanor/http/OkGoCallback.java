/*
 * Base callback with three empty hooks, so subclasses override only the outcomes they need.
 */
package com.zalvanor.http;

import com.lzy.okgo.model.Response;

public class OkGoCallback<T> {


    public void onSuccess(T response) {

    }


    /**
     * 成功，json解析出错
     */
    public void parseError() {

    }

    /**
     * 请求错误，和json没关系，网络错误之类
     */
    public void onError(Response<String> response) {

    }
}
