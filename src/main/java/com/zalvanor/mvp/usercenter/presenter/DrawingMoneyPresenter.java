/*
 * Loads the withdrawal settings and sends withdrawal requests for an IDrawingMoneyBaseView,
 * reporting every result back to that view. Each request goes through HttpManager and is
 * registered with addNet. The callbacks turn replies into setConfigInfo or setConfigError, and
 * into drawSuccess or drawError. A server reply with an empty message gets a fixed fallback text,
 * and transport or parse failures always use a fixed text.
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
import com.zalvanor.mvp.usercenter.BaseView.IDrawingMoneyBaseView;
import com.zalvanor.mvp.usercenter.bean.DrawMoneyInfoBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

/**
 * Withdrawal: loads the server's rules and the balance, and withdraws to the bank card (type 1)
 * or the wallet (type 2).
 */
public class DrawingMoneyPresenter extends BasePresenter {

    /**
     * Receives every callback. It is set once in the constructor and never null-checked, so the
     * presenter must be built with a live view.
     */
    IDrawingMoneyBaseView contentView;

    public DrawingMoneyPresenter(IDrawingMoneyBaseView contentView) {
        this.contentView = contentView;
    }

    public void getInfo(Context context) {
        addNet(HttpManager.getObject(context, DrawMoneyInfoBean.class, Url.BASE_URL + Url.drawInfo, null, new OkGoCallback<DrawMoneyInfoBean>() {
            @Override
            public void onSuccess(DrawMoneyInfoBean bean) {
                // Both conditions are needed: a reply flagged successful but with null content is
                // treated as an error, so setConfigInfo never gets a bean without content.
                if (bean.isSuccess() && bean.getContent() != null) {
                    contentView.setConfigInfo(bean);
                } else {
                    contentView.setConfigError(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                contentView.setConfigError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.setConfigError("请求出错");
            }
        }));
    }

    public void draw(Context context, String money, String pwd, int type) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("receiptPwd", pwd);
        // type goes out as an int, 1 or 2 as the class comment gives. money and pwd are sent
        // exactly as passed, with no check here.
        params.put("type", type);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.drawMoney, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    contentView.drawSuccess();
                } else {
                    contentView.drawError(TextUtils.isEmpty(bean.getMsg()) ? "提款失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                contentView.drawError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.drawError("请求出错");
            }
        }));
    }
}
