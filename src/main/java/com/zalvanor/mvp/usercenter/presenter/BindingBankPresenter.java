/*
 * Sends the bank-card form to the server and reports back to an IBindingBlankBaseView. The request
 * is registered through addNet from BasePresenter. On a success answer the shared UserInfo user is
 * updated in place with the name, bank, address and card, so other screens read the new card
 * without reloading. The password is sent but not stored.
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
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.usercenter.BaseView.IBindingBlankBaseView;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.single.UserInfo;

/**
 * Binds the bank card (checked against the withdrawal password); on success the user's data has
 * it, so the withdraw gate passes.
 */
public class BindingBankPresenter extends BasePresenter {

    IBindingBlankBaseView contentView;

    public BindingBankPresenter(IBindingBlankBaseView contentView) {
        this.contentView = contentView;
    }

    public void bind(Context context, final String name, final String bank, final String address, final String card, String pwd) {
        HttpParams params = new HttpParams();
        params.put("userName", name);
        params.put("bankName", bank);
        params.put("bankAddress", address);
        params.put("cardNo", card);
        // The withdrawal password is sent as receiptPwd alongside the card fields.
        params.put("receiptPwd", pwd);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.bindBank, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // Only a success answer copies the fields, so a refused answer leaves the stored
                // user unchanged.
                if (bean.isSuccess()) {
                    // The singleton is changed before contentView.success, so the view sees the
                    // new card as soon as it is told.
                    LoginUserInfoBean.ContentBean user = UserInfo.getInstance().getLoginUserInfoBean().getContent();
                    user.setUserName(name);
                    user.setBankName(bank);
                    user.setBankAddress(address);
                    user.setCardNo(card);
                    contentView.success();
                } else {
                    // A null or empty msg falls back to 绑定失败.
                    contentView.error(TextUtils.isEmpty(bean.getMsg()) ? "绑定失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                // A parse failure and a network error both report the same text, so the view
                // cannot tell them apart.
                contentView.error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.error("请求出错");
            }
        }));
    }
}
