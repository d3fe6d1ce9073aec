/*
 * Sends a USDT wallet address and its protocol to the server and reports the outcome to the bound
 * view. submit builds the form parameters and posts them through HttpManager. The callback calls
 * UpdateWalletAddress on success, or otherwise Error with the server's message or a fixed fallback
 * text.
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
import com.zalvanor.mvp.usercenter.BaseView.IWalletAddressBaseView;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

public class WalletAddressPresenter extends BasePresenter {


    /**
     * Package-private view that receives every result. It is set once in the constructor and is
     * never checked for null.
     */
    IWalletAddressBaseView contentView;

    public static WalletAddressPresenter newInstance(IWalletAddressBaseView contentView) {
        return new WalletAddressPresenter(contentView);
    }

    public WalletAddressPresenter(IWalletAddressBaseView contentView) {

        this.contentView = contentView ;
    }


    public void submit(Context context,String protocol,String walletAddress) {

        HttpParams httpParams = new HttpParams();
        // The currency is fixed, so callers choose only the protocol and the address.
        httpParams.put("currencyType", "USDT");
        httpParams.put("protocol", protocol);
        httpParams.put("walletAddress", walletAddress);

        addNet(HttpManager.postObject(context,ResultBean.class, Url.up_wallet_address,httpParams, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                if(resultBean.isSuccess()){
                    contentView.UpdateWalletAddress();
                }else {
                    // A null or empty server message falls back to the fixed error text, so the
                    // view never receives an empty message.
                    if(!TextUtils.isEmpty(resultBean.getMsg())) {
                        contentView.Error(resultBean.getMsg());
                    }
                    else {
                        contentView.Error("请求出错");
                    }
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                // A response body that cannot be parsed and a transport error both end in the same
                // fallback text once the base handling has run.
                contentView.Error("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                contentView.Error("请求出错");
            }
        }));
    }

}
