/*
 * Posts a new withdrawal password for an ISetPwdBaseView. On a successful reply it writes the same
 * password into the cached login data in the UserInfo singleton before telling the view. Failures
 * reach the view through error, carrying the server's message or a fixed fallback.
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
import com.zalvanor.mvp.usercenter.BaseView.ISetPwdBaseView;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.single.UserInfo;

/**
 * Sets the withdrawal password; on success the user's data has it, so the withdraw gate passes.
 */
public class SetPwdPresenter extends BasePresenter {

    ISetPwdBaseView contentView;

    public SetPwdPresenter(ISetPwdBaseView contentView) {
        this.contentView = contentView;
    }

    public void setPwd(Context context, final String pwd) {
        HttpParams params = new HttpParams();
        params.put("receiptPwd", pwd);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.setReceiptPwd, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    // The cache is updated before success is called, so any screen that reads
                    // receiptPwd afterwards sees it set. This assumes the cached login bean and
                    // its content are present.
                    UserInfo.getInstance().getLoginUserInfoBean().getContent().setReceiptPwd(pwd);
                    contentView.success();
                } else {
                    contentView.error(TextUtils.isEmpty(bean.getMsg()) ? "设置失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                contentView.error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.error("请求出错");
            }
        }));
    }
}
