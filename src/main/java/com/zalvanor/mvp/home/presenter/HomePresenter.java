package com.zalvanor.mvp.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.baseView.IHomeBaseView;
import com.zalvanor.mvp.home.bean.AdBean;
import com.zalvanor.mvp.home.bean.MsgCountBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.utilcode.util.SPUtils;

import java.io.File;

/**
 * @Description: 首页Presenter
 */
public class HomePresenter  extends BasePresenter {
    IHomeBaseView contentView;

    public static HomePresenter newInstance(IHomeBaseView contentView) {
        return new HomePresenter(contentView);
    }

    public HomePresenter(IHomeBaseView contentView) {
        this.contentView = contentView;
    }

    public boolean isLogin(){
        return UserInfo.getInstance().isLogin();
    }

    public void getMsgCount(Context context) {
        String url =Url.BASE_URL + Url.getMsgCount;
        addNet(HttpManager.getObject(context,MsgCountBean.class,url,null,
                new OkGoCallback<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean msgCountBean) {
                // A response not marked successful leaves the shown count untouched; zero or
                // negative counts are shown as 0, e.g. -2 becomes 0.
                if (msgCountBean.isSuccess()){
                    if (msgCountBean.getContent()>0){
                        contentView.upMsgCount(msgCountBean.getContent());
                    }else {
                        contentView.upMsgCount(0);
                    }
                }
            }
        }));
    }

    public void getAd(final Context context){
        HttpManager.getObjectNoLogin(context,AdBean.class, Url.getStartUpImg,null,
                new OkGoCallback<AdBean>() {
                    @Override
                    public void onSuccess(AdBean adBean) {
                        super.onSuccess(adBean);
                        // Expiry time and flag are stored before the image download starts, so
                        // they are kept even if that download fails.
                        if (adBean.isSuccess() && context!=null){
                            SPUtils.getInstance("app_set_name").put("start_ad_time",adBean.getExpireTime());
                            SPUtils.getInstance("app_set_name").put("start_ad_flag",adBean.getFlag());
                            //缓存广告
                            dowload(context,adBean.getContent(),adBean.getForwordUrl());
                        }
                    }
                });
    }

    //下载广告页面图
    public void dowload(Context context, String url, String ForwordUrl){
        // The file name is the text after the last "/", e.g. ".../ad/start1.png" gives
        // "start1.png"; a url without "/" is used whole.
        String tempStr = url.substring(url.lastIndexOf("/") + 1);
        String lastName = SPUtils.getInstance("app_set_name").getString("start_ad");
        String lastContent = SPUtils.getInstance("app_set_name").getString("start_ad_cotnent");
        // The download is skipped only when both the stored file name and the stored forward url
        // match. An empty stored forward url never matches, so an ad without one is fetched again
        // every time.
        if (!TextUtils.isEmpty(lastName)&&lastName.equals(tempStr)){
            if (!TextUtils.isEmpty(lastContent)&&lastContent.equals(ForwordUrl)){
                return;
            }
        }
        ((GetRequest<File>) OkGo.<File>get(url)
                .tag(url))
                .execute(new FileCallback(context.getCacheDir().getAbsolutePath(),tempStr) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (response.isSuccessful()) {
                            if (!TextUtils.isEmpty(ForwordUrl)){
                                SPUtils.getInstance("app_set_name").put("start_ad_cotnent",ForwordUrl);
                            }else {
                                SPUtils.getInstance("app_set_name").put("start_ad_cotnent","");
                            }
                            // The name is saved last and only after a successful download, so the
                            // skip check above only sees files that finished downloading.
                            SPUtils.getInstance("app_set_name").put("start_ad",tempStr);
                        }

                    }

                });
    }

}
