/*
 * Loads two pieces of remote data in sequence for the purchase screen and reports the outcome to
 * the IPurchaseView. It also keeps a persisted look-mode flag. getViersion fetches a version
 * string and stores it in ServiceTime. Only on success does it start getLoadData, whose non-empty
 * content list is handed to ServiceTime before the view is told it succeeded. An unsuccessful
 * response or a parse or network failure at either step ends the chain with onError.
 */
package com.zalvanor.mvp.home.presenter;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.baseView.IPurchaseView;
import com.zalvanor.mvp.home.bean.CodeVersionBean;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.event.SwithEvent;
import com.zalvanor.single.ServiceTime;
import com.zalvanor.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class PurchasePesenter extends BasePresenter {

    IPurchaseView contentView;

    public static PurchasePesenter newInstance(IPurchaseView view) {
        return new PurchasePesenter(view);
    }

    public PurchasePesenter(IPurchaseView contentView) {
        this.contentView = contentView;
    }

    public void init() {
        // The flag defaults to false when it has never been stored, so a fresh install starts with
        // that background state.
        boolean state = SPUtils.getInstance("app_set_name").getBoolean("grid_state_key", false);
        contentView.setLookModeViewBg(state);
    }

    public void getViersion(final Context context) {
        addNet(HttpManager.getObject(context, CodeVersionBean.class, Url.gameVersion, null, new OkGoCallback<CodeVersionBean>() {
            @Override
            public void onSuccess(CodeVersionBean myResponse) {
                if (myResponse.isSuccess()) {
                    // Every space is stripped from the content before it is stored. The second
                    // request starts only here, so a failed version fetch never loads the list.
                    ServiceTime.version = myResponse.getContent().replace(" " , "");
                    getLoadData(context);
                } else {
                    contentView.onError();
                }
            }

            @Override
            public void parseError() {
                // The base handling runs first, and then the view is told.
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

    private void getLoadData(final Context context) {
        addNet(HttpManager.getObject(context, LoctteryBean.class, Url.BASE_URL + Url.Loctterys, null, new OkGoCallback<LoctteryBean>() {
            @Override
            public void onSuccess(LoctteryBean myResponse) {
                if (myResponse.isSuccess()) {
                    // A successful response whose list is null or has no items counts as empty,
                    // not as an error.
                    if (myResponse.getContent() != null && myResponse.getContent().size() > 0) {
                        ServiceTime.getInstance(context, myResponse.getContent());
                        contentView.onSuccess();
                    } else {
                        contentView.onEmpty();
                    }
                } else {
                    contentView.onError();
                }
            }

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

    /**
     * The new mode is persisted before the event is posted, so anything reacting to the event
     * after reading the preference sees the new value.
     */
    public void setLookMode(boolean lookMode) {
        SPUtils.getInstance("app_set_name").put("grid_state_key", lookMode);
        contentView.setLookModeViewBg(lookMode);
        EventBus.getDefault().post(new SwithEvent());
    }
}
