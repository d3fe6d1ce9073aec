/*
 * Shows a dialog where the user picks one option from server-provided lists and submits an amount
 * for the current period. init inflates the view and requests the menu; on success it flattens
 * every group's children into childenBeans and builds a two-level pager through LongPageAdapter.
 * Once shown, a once-per-second runnable advances the shared clock remoteServiceTime, repaints the
 * visible page through pageAdapter.upTime(true), and calls getTime for each child that is not
 * stopped and either has no timing data yet or whose active time has been reached. The static
 * subList holds the chosen option; adapters write it, subItem reads it, and dismissing stops the
 * ticker and empties it.
 */
package com.zalvanor.mvp.home.longzhushou;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LongDialog extends Dialog {

    BaseActivity context;
    // 模拟后台时间
    public static Long remoteServiceTime = (long) (System.currentTimeMillis() / 1000);
    /**
     * Static, so it outlives a dialog instance; every writer clears it before adding, so it holds
     * at most one option, and submit reads only index 0.
     */
    public static List<LongDowTimeBean.OmmitListBean> subList = new ArrayList<>();
    TabLayout tabLayout;
    TextView submit;
    EditText value;
    ViewPager viewPager;

    LongPageAdapter pageAdapter;

    /**
     * Children of all menu groups in one list, filled when the menu arrives; the ticker walks it
     * to decide which need fresh timing.
     */
    List<LongMuenuBean.ContentBean.ChildenBean> childenBeans = new ArrayList<>();

    /**
     * Parses the serverTime and activeTime strings in getTime responses.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            remoteServiceTime = remoteServiceTime + 1;

            // The next tick is posted before the per-child work below, so the one-second cadence
            // continues regardless of what follows.
            handler.postDelayed(this, 1000);


            if (pageAdapter != null) {
                // true marks an automatic refresh: LongPageAdapter2 then skips
                // notifyDataSetChanged when the row count is unchanged and only the countdown text
                // moves.
                pageAdapter.upTime(true);
            }

            // 获取时间
            if (childenBeans != null && childenBeans.size() != 0) {
                for (LongMuenuBean.ContentBean.ChildenBean bean : childenBeans) {
                    if (!bean.isStop()) {
                        if (bean.getLongDowTimeBean() == null) {
                            getTime(bean);
                        } else {
                            // 每期结束以后重新获取时间
                            if (bean.getLongDowTimeBean().getCurrent().getlActiveTime() <= remoteServiceTime) {
                                getTime(bean);
                            }
                        }
                    }
                }
            }
        }
    };

    public LongDialog(BaseActivity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removing the runnable stops the ticker; clearing the static selection makes a
                // reopened dialog start with nothing chosen.
                handler.removeCallbacks(runnable);
                subList.clear();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The ticker starts only once the dialog is visible, and its first run is
                // immediate since post has no delay.
                handler.post(runnable);

            }
        });

    }

    /**
     * 窗口初始化
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.longzhushou_dialog_layout, null);
        tabLayout = view.findViewById(R.id.tabLayout);
        submit = view.findViewById(R.id.submit);
        value = view.findViewById(R.id.value);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing selected, submit does nothing.
                if (subList.size() > 0) {
                    subItem(subList.get(0));
                }
            }
        });
        ImageView iv_close = view.findViewById(R.id.ivDialogClose);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        viewPager = view.findViewById(R.id.fragment_tabmain_viewPager);

        // 网络请求
        HttpManager.getObject(context, LongMuenuBean.class, Url.longDragonMenu, null, new OkGoCallback<LongMuenuBean>() {
            @Override
            public void onSuccess(LongMuenuBean data) {
                if (data.isSuccess()) {
                    // 填数据
                    childenBeans.clear();
                    for (LongMuenuBean.ContentBean bean : data.getContent()) {
                        for (LongMuenuBean.ContentBean.ChildenBean bean1 : bean.getChilden()) {
                            childenBeans.add(bean1);
                        }
                    }

                    // A limit equal to the group count keeps every group's page attached, so its
                    // pre-built views stay in the pager.
                    viewPager.setOffscreenPageLimit(data.getContent().size());
                    pageAdapter = new LongPageAdapter(context, data.getContent());
                    // The adapter needs the outer pager to find the current group in upTime.
                    pageAdapter.setViewPager(viewPager);
                    viewPager.setAdapter(pageAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Switching group drops the selection and repaints the new page in
                            // full (false).
                            subList.clear();
                            if (pageAdapter != null) {
                                pageAdapter.upTime(false);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    tabLayout.setupWithViewPager(viewPager);
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void parseError() {

            }
        });

        setContentView(view);


    }

    /**
     * 获取时间
     */
    void getTime(LongMuenuBean.ContentBean.ChildenBean bean) {
        // Requests the current period for one child by its lotCode; on success it resyncs the
        // shared clock and stores the data on the child, on an unsuccessful response it marks the
        // child stopped.
        HttpParams params = new HttpParams();
        params.put("lotCode", bean.getCode());
        HttpManager.getObject(context, LongDowTimeBean.class, Url.lotLdList, params, new OkGoCallback<LongDowTimeBean>() {
            @Override
            public void onSuccess(LongDowTimeBean data) {
                if (data.isSuccess()) {
                    // 保存时间
                    try {
                        // A ParseException here skips the rest of the update, leaving the child
                        // without data so the ticker asks again.
                        remoteServiceTime = sdf.parse(data.getCurrent().getServerTime()).getTime() / 1000;
                        try {
                            // The active time in seconds is stored on current as lActiveTime,
                            // which both the ticker and the countdown compare with
                            // remoteServiceTime.
                            Long activeTime = sdf.parse(data.getCurrent().getActiveTime()).getTime() / 1000;
                            remoteServiceTime = sdf.parse(data.getCurrent().getServerTime()).getTime() / 1000;
                            data.getCurrent().setlActiveTime(activeTime);
                            // Once data is attached, the ticker stops requesting this child until
                            // its active time is reached.
                            bean.setLongDowTimeBean(data);

                            // If the held selection belongs to this child (same lot code and
                            // lottery name), its period number moves to the new period, so a
                            // submit after rollover sends the current one; this is done only when
                            // the response's ommitList is non-empty.
                            if (subList.size() > 0) {
                                if (data.getOmmitList().size() > 0) {
                                    LongDowTimeBean.OmmitListBean bean1 = subList.get(0);
                                    if (bean1.getLotCode().equals(bean.getCode()) && bean1.getLotteryName().equals(bean.getName())) {
                                        bean1.setQihao(data.getCurrent().getQiHao());
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Stopped children are skipped by the ticker for the rest of this dialog
                    // instance.
                    bean.setStop(true);
                }
            }

            @Override
            public void parseError() {

            }
        });
    }


    /**
     * 提交投注
     */
    void subItem(LongDowTimeBean.OmmitListBean bean) {
        // An empty amount shows a toast and sends nothing.
        String money = value.getText().toString();
        if (TextUtils.isEmpty(money)) {
            context.showToast("请输入金额");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("lotCode", bean.getLotCode());
        // playName is filled from the chosen button label (selectname), not from the row's play
        // name.
        params.put("playName", bean.getSelectname());
        params.put("groupCode", bean.getGroupCode());
        params.put("playCode", bean.getPlayCode());
        params.put("qiHao", bean.getQihao());
        params.put("money", money);
        params.put("groupName", bean.getGroupName());
        // Every callback branch below hides this loading indicator again.
        context.showloading();
        HttpManager.postObject(context, ResultBean.class, Url.doLdBet, params, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                context.dismiloading();
                if (data.isSuccess()) {
                    context.showToast("投注成功");
                    // On success the amount and selection are cleared and the visible page is
                    // repainted in full, so its highlight disappears.
                    value.setText("");
                    subList.clear();
                    if (pageAdapter != null) {
                        pageAdapter.upTime(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        context.showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                context.dismiloading();
                context.showToast("请求出错");
            }

            @Override
            public void parseError() {
                context.dismiloading();
                context.showToast("请求出错");
            }
        });
    }
}
