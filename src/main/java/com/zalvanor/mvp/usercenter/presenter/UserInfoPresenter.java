/*
 * Feeds the profile screen of an IUserInfoBaseView. getUserInfo refreshes the cached login data in
 * the UserInfo singleton and copies its fields into the view, getHeadList loads the avatars to
 * choose from, and upHead saves a chosen avatar. upHead keeps three places in step: the cache, the
 * view and any EventBus subscribers. Errors from the avatar calls appear as a Toast on the given
 * context instead of going through the view.
 */
package com.zalvanor.mvp.usercenter.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.usercenter.BaseView.IUserInfoBaseView;
import com.zalvanor.mvp.usercenter.bean.HeadBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.mvp.usercenter.event.UpUserInfoEvent;
import com.zalvanor.single.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile presenter: reloads the user's data into the view, lists the avatars and changes the
 * avatar (posting UpUserInfoEvent).
 */
public class UserInfoPresenter extends BasePresenter {

    IUserInfoBaseView contentView;

    public UserInfoPresenter(IUserInfoBaseView contentView) {
        this.contentView = contentView;
    }

    public void getUserInfo(Context context) {
        addNet(UserInfo.getInstance().getUserInfo(context, LoginUserInfoBean.class, new OkGoCallback<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean bean) {
                // A failed reply is dropped silently, and neither the cache nor the view changes.
                if (!bean.isSuccess()) return;
                // The fresh bean replaces the cached one first, so other readers of UserInfo see
                // the same data the view is about to show.
                UserInfo.getInstance().setLoginUserInfoBean(bean);
                LoginUserInfoBean.ContentBean user = bean.getContent();
                contentView.setAccount(user.getAccount());
                contentView.setRealName(user.getUserName());
                contentView.setRPhoneNumber(user.getPhone());
                contentView.setEmail(user.getEmail());
                contentView.setQQ(user.getQq());
                contentView.setBankNum(user.getCardNo());
                contentView.setOpeningBank(user.getBankName());
                contentView.setBankAddress(user.getBankAddress());
                contentView.setLevelHead(user.getHeadUrl());
            }
        }));
    }

    public void getHeadList(final Context context) {
        addNet(HttpManager.getObject(context, HeadBean.class, Url.BASE_URL + Url.headList, null, new OkGoCallback<HeadBean>() {
            @Override
            public void onSuccess(HeadBean bean) {
                if (bean.isSuccess() && bean.getContent() != null) {
                    contentView.getHeadListSuccess(bean.getContent());
                } else {
                    // context is final so it can be used here. The Toast shows the server's
                    // message, or a fixed text when that message is empty.
                    Toast.makeText(context, TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    public void upHead(final Context context, final String url) {
        HttpParams params = new HttpParams();
        params.put("headUrl", url);
        addNet(HttpManager.postObject(context, ResultBean.class, Url.BASE_URL + Url.upHead, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.isSuccess()) {
                    // Order matters: the cache changes before the event is posted, so a subscriber
                    // to UpUserInfoEvent that reads UserInfo gets the new head URL.
                    UserInfo.getInstance().getLoginUserInfoBean().getContent().setHeadUrl(url);
                    contentView.setLevelHead(url);
                    EventBus.getDefault().post(new UpUserInfoEvent(true));
                } else {
                    Toast.makeText(context, TextUtils.isEmpty(bean.getMsg()) ? "请求出错" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
}
