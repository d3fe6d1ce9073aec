/*
 * Drives the third-party wallet screen of an IRealPersonExchangeBaseView. It lists the platforms,
 * reads the main balance and one platform's balance, and posts transfers between two wallets. Each
 * method builds its own request, registers it with addNet and sends results straight back to the
 * view. The two balance calls report failure only through updateBalanceError and do not override
 * parseError, unlike the list and transfer calls.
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
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.mvp.usercenter.BaseView.IRealPersonExchangeBaseView;
import com.zalvanor.mvp.usercenter.bean.RealExhangeBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.util.MathUtil;

/**
 * Third-party wallets: the platforms with their balances, the main balance, one platform's
 * balance and transfers between the main wallet ("sys") and a platform.
 */
public class RealPersonExchangePresenter extends BasePresenter {

    IRealPersonExchangeBaseView contentView;

    public RealPersonExchangePresenter(IRealPersonExchangeBaseView contentView) {
        this.contentView = contentView;
    }

    public void getList(Context context) {
        addNet(HttpManager.getObject(context, RealExhangeBean.class, Url.BASE_URL + Url.realList, null, new OkGoCallback<RealExhangeBean>() {
            @Override
            public void onSuccess(RealExhangeBean bean) {
                if (!bean.isSuccess()) {
                    contentView.error(TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg());
                } else if (bean.getContent() == null || bean.getContent().isEmpty()) {
                    contentView.empty();
                } else {
                    contentView.success(bean.getContent());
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

    public void getBalance(Context context) {
        addNet(HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                // The main balance is formatted with MathUtil.getdoubleString before display,
                // while getItemBalance passes a platform balance on as received.
                if (bean.isSuccess()) contentView.updateBalance(MathUtil.getdoubleString(bean.getContent().getBalance()));
                else contentView.updateBalanceError("余额获取失败");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.updateBalanceError("余额获取失败");
            }
        }));
    }

    /**
     * code is final so the callback can hand it back with the balance. This lets the view match
     * each reply to the right platform row even when several of these requests are in flight.
     */
    public void getItemBalance(Context context, final String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        addNet(HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.realBalance, params, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                if (bean.isSuccess()) contentView.updateBalanceItem(code, bean.getContent().getBalance());
                else contentView.updateBalanceError("余额获取失败");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.updateBalanceError("余额获取失败");
            }
        }));
    }

    /**
     * from and to name the two wallets, with "sys" as the main wallet per the class comment. money
     * is sent unchecked as the quota parameter.
     */
    public void trans(Context context, String from, String to, String money) {
        HttpParams params = new HttpParams();
        params.put("changeFrom", from);
        params.put("changeTo", to);
        params.put("quota", money);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.thirdRealTransMoney, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // A failed reply with an empty message falls back to a fixed transfer-failed text;
                // parse and transport failures use a separate fixed text.
                if (bean.isSuccess()) contentView.transMoneySuccess();
                else contentView.transMoneyError(TextUtils.isEmpty(bean.getMsg()) ? "转账失败" : bean.getMsg());
            }

            @Override
            public void parseError() {
                contentView.transMoneyError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.transMoneyError("请求出错");
            }
        }));
    }
}
