/*
 * Registration screen: it loads a server-defined form config through RegisterPresenter, shows it
 * in a RecyclerView, and sends the items back to the presenter together with the typed captcha.
 * The presenter answers through the IRegisterView callbacks. A successful registration logs in
 * with the new account and password, and a successful login finishes the host activity. The
 * captcha image is fetched with Glide using a cookie the app has stored for the base host. A
 * separate guest-switch request decides whether the free-play button shows. paramPostion travels
 * from newInstance through the arguments to every config and register call.
 */
package com.zalvanor.mvp.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.lzy.okgo.OkGo;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.login.BaseView.IRegisterView;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.adapter.RegisterAdapter;
import com.zalvanor.mvp.login.bean.GuestBean;
import com.zalvanor.mvp.login.bean.RegisterItemBean;
import com.zalvanor.mvp.login.presenter.RegisterPresenter;
import com.zalvanor.mvp.webview.CustomerServiceActivity;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 注册fragment
 *
 */
public class RegisterFragment extends BaseFragment implements IRegisterView {


    TextView tip;
    EditText vcode;
    ImageView imgCode;
    RelativeLayout vCodeLayout;
    RecyclerView recyclerView;
    TextView registerUser;
    TextView freePlay;
    TextView backLogin;
    TextView backHome;
    TextView onlineCustomer;
    TextView goLogin;
    MultipleStatusView multipleStatusView;

    Unbinder unbinder;
    RegisterPresenter presenter;//presenter
    LoadingDailog loadingDialog;

    /**
     * Read from the arguments in initView and passed unchanged to getRegconfig and register.
     */
    int paramPostion;


    public static RegisterFragment newInstance(int paramPostion) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than only in a field, so it is restored when the
        // system recreates the fragment.
        args.putInt("paramPostion", paramPostion);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        // Arguments are set only by newInstance; a fragment created any other way has none, and
        // this line throws.
        paramPostion = getArguments().getInt("paramPostion");
        presenter = RegisterPresenter.newInstance(this);//初始化presenter

        //重试
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the loading state before retrying; setRegconfig or
                // setRegconfigError replaces that state when the presenter answers.
                multipleStatusView.showLoading();
                presenter.getRegconfig(mActivity,paramPostion);//获取注册配置
            }
        });


        //联系在线客服
        onlineCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceActivity.start(mActivity);
            }
        });

        //显示加载中
        multipleStatusView.showLoading();
        //获取注册配置
        presenter.getRegconfig(mActivity, paramPostion);

        //初始化验证码
        imgCode.setBackgroundResource(R.drawable.bg_rectangle_black);
        imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //验证码
                RequestOptions options = new RequestOptions();
                // Both caches are off, so every load downloads a new captcha instead of reusing
                // the previous image.
                options.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                final HttpUrl httpUrl = HttpUrl.parse(Url.BASE_URL);
                List<Cookie> cookies = MyApplication.cookiesMap.get(httpUrl.host());
                // With no stored cookie for the host, nothing is loaded and the image keeps its
                // black background.
                if (cookies != null && cookies.size() > 0) {
                    // The timestamp query makes each URL distinct, and the Cookie header carries
                    // the first cookie saved for the BASE_URL host.
                    GlideUrl url = new GlideUrl(Url.BASE_URL + Url.regVerifycode +
                            "?" + System.currentTimeMillis(), new LazyHeaders.Builder()
                            .addHeader("Cookie", cookies.get(0).toString())
                            .build());

                    Glide.with(mActivity)
                            .load(url)
                            .apply(options)
                            .into(imgCode);
                }

            }
        });


        getGuestSwitch();//游客的开关是否打开
    }

    /**
     * 游客的开关是否打开
     */
    public void getGuestSwitch() {

        HttpManager.getObjectNoLogin(mActivity, GuestBean.class, Url.getGuestSwitch, null, new OkGoCallback<GuestBean>() {
            @Override
            public void onSuccess(GuestBean guestBean) {
                super.onSuccess(guestBean);
                // A failed response changes nothing, so freePlay keeps whatever visibility it
                // already had.
                if (guestBean.isSuccess()) {
                    if ("on".equals(guestBean.getContent().getOnFlag())) {
                        freePlay.setVisibility(View.VISIBLE);
                    } else {
                        freePlay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Cancels pending OkGo requests by tag, and the presenter's own. The tags must equal the ones
     * these requests were sent with, or nothing is cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.regVerifycode);
        OkGo.getInstance().cancelTag(Url.getGuestSwitch);
        presenter.onDestory();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.register_user:
                // An adapter exists only after setRegconfig has run, so taps before the config
                // arrives, or after it fails, do nothing.
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    RegisterAdapter adapter = (RegisterAdapter) recyclerView.getAdapter();

                    if (adapter.getData() != null) {
                        // Sends the adapter's current items and the captcha text; the presenter
                        // answers with registerSuccess or registerError.
                        presenter.register(mActivity, adapter.getData(), vcode.getText().toString(),paramPostion);
                    }
                }
                break;
            case R.id.free_play://免费试玩
                // The dialog is built once and then reused; every result callback dismisses it if
                // it is showing.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDailog.Builder(mActivity)
                            .setMessage("加载中...")
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .create();
                }
                loadingDialog.show();

                presenter.getFreeUser(mActivity);//获取一个免费试玩账号

                break;
            case R.id.back_login:
            // Both ids open the login screen and close the current activity.
            case R.id.go_login:
                LoginActivity.startLogin(mActivity);
                mActivity.finish();
                break;
            case R.id.back_home:
                MyApplication.startHome(mActivity);
                mActivity.finish();
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again it clears the code field and requests a
        // fresh captcha.
        if (!hidden) {
            updateCode();
        }

    }

    @Override
    public void setRegconfig(List<RegisterItemBean.ContentBean> list) {

        multipleStatusView.showContent();

        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // A new adapter replaces any earlier one, so a retried config load shows only the latest
        // list.
        RegisterAdapter adapter = new RegisterAdapter(mActivity, list);

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setRegconfigError() {
        multipleStatusView.showError();

    }

    @Override
    public void registerSuccess(String account, String password) {

        // Registration succeeded, so it logs in with the same credentials; loginSuccess or
        // LoginonError follows.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

        if (presenter != null) {
            presenter.login(mActivity, account, password);
        }
    }

    @Override
    public void registerError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void loginSuccess() {

        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

        // Closing the host activity also removes this fragment.
        mActivity.finish();
    }

    @Override
    public void LoginonError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        // A null or empty message only dismisses the dialog, without a toast.
        if (!TextUtils.isEmpty(error))
            Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void updateCode() {
        // Clears the old answer so it is not sent with the new image; the load below follows the
        // same steps as the image tap handler.
        vcode.setText("");
        //验证码
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        final HttpUrl httpUrl = HttpUrl.parse(Url.BASE_URL);
        List<Cookie> cookies = MyApplication.cookiesMap.get(httpUrl.host());
        if (cookies != null && cookies.size() > 0) {
            GlideUrl url = new GlideUrl(Url.BASE_URL + Url.regVerifycode +
                    "?" + System.currentTimeMillis(), new LazyHeaders.Builder()
                    .addHeader("Cookie", cookies.get(0).toString())
                    .build());

            Glide.with(mActivity)
                    .load(url)
                    .apply(options)
                    .into(imgCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_fragment_layout;
    }
}
