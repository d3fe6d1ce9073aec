/*
 * Loads sport betting info for a page number and game type while a loading dialog is shown, then
 * reports the outcome to the attached ISportInfoView. The request object is registered through
 * addNet. Every callback path closes the dialog if it is still showing before it notifies the
 * view.
 */
package com.zalvanor.sport.presenter;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.sport.baseview.ISportInfoView;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.net.SportRequestModel;

public class SportBettingInfoPresenter extends BasePresenter<ISportInfoView> {

    public static SportBettingInfoPresenter newInstance() {
        return new SportBettingInfoPresenter();
    }

    public void getSportData(Context mContext, int mPageNo, String gameType, String mShowLegs) {
        final LoadingDialog loadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage("请稍后...")
                .setCancelable(true)
                .setCancelOutside(true).create();
        // The dialog is built as cancellable and closes on an outside tap, so the user can hide it
        // before the response arrives.
        loadingDialog.show();
        addNet(SportRequestModel.getSportPlayWay(mContext, mPageNo, gameType, mShowLegs, new OkGoCallback<SportBettingInfoBean>() {
            @Override
            public void onSuccess(SportBettingInfoBean bean) {
                // The isShowing check skips dismiss when the user has already closed the dialog.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A bean that reports failure produces no callback to the view at all, neither
                // success nor error.
                if (bean.isSuccess()) {
                    mRootView.getDataSuccess(bean);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                mRootView.getDataError("请求出错");
            }

            @Override
            public void parseError() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Parse failures report the same text as network errors, so the view cannot tell
                // the two apart.
                mRootView.getDataError("请求出错");
            }

        }));
    }


}
