package com.zalvanor.mvp.home.presenter;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.baseView.IOpenPrizeBaseView;
import com.zalvanor.mvp.home.bean.OpenPrizeBean;

/**
 * @Description: OpenPrize
 */
public class OpenPrizePresenter extends BasePresenter {
    IOpenPrizeBaseView contentView;

    public static OpenPrizePresenter newInstance(IOpenPrizeBaseView contentView) {
        return new OpenPrizePresenter(contentView);
    }

    public OpenPrizePresenter(IOpenPrizeBaseView contentView) {
        this.contentView = contentView;
    }

    public void getLoadData(Context context) {
        addNet(HttpManager.getObject(context,OpenPrizeBean.class, Url.OpenPrize,null,
                new OkGoCallback<OpenPrizeBean>() {
            @Override
            public void onSuccess(OpenPrizeBean openPrizeBean) {
                if (openPrizeBean.isSuccess()){
                    // A null or empty list goes to onEmpty rather than onError, so the view can
                    // tell missing data from a failed request.
                    if (openPrizeBean.getData()!=null && openPrizeBean.getData().size()>0){
                        contentView.onSuccess(openPrizeBean.getData());
                    }else {
                        contentView.onEmpty();
                    }
                }else {
                    contentView.onError();
                }
            }

            // Parse failures and network errors both end in onError, the same as a response not
            // marked successful. The base handling runs first.
            @Override
            public void parseError() {
                super.parseError();
                contentView.onError();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                contentView.onError();
            }
        }));
    }

}
