/*
 * Posts the old and new login passwords and reports the outcome to an IUpPwdBaseView through
 * LoginPwdSuccess or LoginPwdError. A failed reply uses the server's message, or a fixed text when
 * that message is empty. Transport and parse failures always use a fixed text, and nothing is
 * cached locally on success.
 */
package com.zalvanor.mvp.usercenter.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.usercenter.BaseView.IUpPwdBaseView;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

/**
 * Changes the login password.
 */
public class UpPwdPresenter extends BasePresenter {

    IUpPwdBaseView contentView;

    public UpPwdPresenter(IUpPwdBaseView contentView) {
        this.contentView = contentView;
    }

    public void upPwd(Context context, String oldPwd, String newPwd) {
        HttpParams params = new HttpParams();
        // No check is made here that the two passwords differ or are non-empty; both go out
        // exactly as passed.
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.upLoginPwd, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    contentView.LoginPwdSuccess();
                } else {
                    contentView.LoginPwdError(TextUtils.isEmpty(bean.getMsg()) ? "修改失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                contentView.LoginPwdError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.LoginPwdError("请求出错");
            }
        }));
    }
}
