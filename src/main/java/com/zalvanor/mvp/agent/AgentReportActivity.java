/*
 * Shows team statistics for a selected time range as a three-column grid of labelled values.
 * initView sets up the title bar, the range picker, the grid, and the retry and query handlers,
 * then loads data once. getTeamStatic sends the current range, the typed agent text and searchType
 * to AgentMode.getTeamStatic and switches multipleStatusView between loading, content, empty and
 * error. Each option in showDailog changes curTime and the title label together and then reloads,
 * so the label always names the range last requested.
 */
package com.zalvanor.mvp.agent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.adapter.ReportAdapter;
import com.zalvanor.mvp.agent.bean.ReportBean;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.DividerGridItemDecoration2;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class AgentReportActivity extends BaseActivity {
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    TextView leftTitle;
    TextView rightTitle;
    LinearLayout titleLayout;
    CustomToolbar customtoolbar;
    EditText agentText;
    ImageView query;
    RecyclerView recyclerView;
    MultipleStatusView multipleStatusView;
    PromptDialog promptDialog;

    /**
     * Passed unchanged into every statistics request.
     */
    TimeSwithUtil timeSwithUtil = new TimeSwithUtil();

    /**
     * Sent with every request; nothing in this class changes it.
     */
    int searchType = 2;
    /**
     * Starts at "today" to match the "今天" label set on the right title in initView.
     */
    String curTime = "today";

    /**
     * Parallel to titles: a row whose switchKey equals keys[i] is relabelled with titles[i], so
     * both arrays must keep the same length and order. For example "depositTotal" is index 2 and
     * gets the third title.
     */
    String[] keys = {"lotteryTotal", "lotteryAward", "depositTotal", "withdrawTotal",
            "rebateAgentTotal", "giveRegisterTotal", "manualDepositTotal",
            "manualWithdrawTotal", "sumMoney", "betCountTotal",
            "rebateTotal", "giveTotal"};
    String[] titles = {"投注金额", "中奖金额", "存款总计", "提款总计", "返点总计",
            "注册赠送总计", "手动加款", "手动扣款", "团队余额", "总投注人数", "反水总计",
            "充值赠送总计"};

    @Override
    protected int getlayout() {
        return R.layout.agent_report_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("团队统计");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ltMainTitleRight.setText("今天");
        ltMainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDailog();
            }
        });
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_expand_more_black_24dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ltMainTitleRight.setCompoundDrawables(null, null, drawable, null);

        recyclerView.addItemDecoration(new DividerGridItemDecoration2(this));
        // Three cells per row; the divider decoration is added before the layout manager.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTeamStatic();
            }
        });
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTeamStatic();
            }
        });
        // Initial load with curTime "today" and whatever agentText holds, normally empty.
        getTeamStatic();
    }

    public void getTeamStatic() {
        // Every callback branch below replaces this loading state with content, empty or error.
        multipleStatusView.showLoading();
        // The agent text is read at call time, so the query button and retry both use what is
        // currently typed; empty input is sent as an empty string.
        AgentMode.getTeamStatic(this, timeSwithUtil, curTime, agentText.getText().toString(), "", searchType, new OkGoCallback<ReportBean>() {
            @Override
            public void onSuccess(ReportBean response) {
                if (response.isSuccess()) {
                    // A successful response with zero rows shows the empty state instead of an
                    // empty grid.
                    if (response.getContent().size() > 0) {
                        multipleStatusView.showContent();
                        for (ReportBean.ContentBean item : response.getContent()) {
                            // indexOf returns -1 for a key not in keys, and that row keeps its
                            // server key as its label.
                            int i = java.util.Arrays.asList(keys).indexOf(item.getSwitchKey());
                            if (i >= 0) item.setSwitchKey(titles[i]);
                        }
                        // A new adapter replaces the previous rows on every load rather than
                        // adding to them.
                        recyclerView.setAdapter(new ReportAdapter(response.getContent()));
                    } else {
                        multipleStatusView.showEmpty();
                    }
                } else {
                    // The server message is shown only when non-empty; the error state is shown in
                    // both cases, so retry is offered.
                    if (!TextUtils.isEmpty(response.getMsg()))
                        Toast.makeText(getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    multipleStatusView.showError();
                }
            }

            // Network failures and unparseable responses both end in the error state, whose retry
            // button reruns the same query.
            @Override
            public void onError(Response<String> response) {
                multipleStatusView.showError();
            }

            @Override
            public void parseError() {
                multipleStatusView.showError();
            }
        });
    }

    /**
     * The dialog is created on first use and reused by later calls.
     */
    public void showDailog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        // The cancel button has no listener, so choosing it only closes the sheet and leaves
        // curTime unchanged; 0xfff44336 is an opaque ARGB colour for its text.
        PromptButton cancelButton = new PromptButton("取消", null);
        cancelButton.setTextColor(0xfff44336);

        // Each option sets curTime, then the matching title text, then reloads, so a failed load
        // still leaves the new range selected for retry.
        promptDialog.showAlertSheet("", true, cancelButton, new PromptButton("一个月以前", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        curTime = "monthbefore";
                        ltMainTitleRight.setText("一个月以前");
                        getTeamStatic();
                    }
                }), new PromptButton("近一个月", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        curTime = "month";
                        ltMainTitleRight.setText("近一个月");
                        getTeamStatic();
                    }
                }), new PromptButton("近一周", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        curTime = "week";
                        ltMainTitleRight.setText("近一周");
                        getTeamStatic();
                    }
                }), new PromptButton("昨天", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        curTime = "yesterday";
                        ltMainTitleRight.setText("昨天");
                        getTeamStatic();
                    }
                }),
                new PromptButton("今天", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        curTime = "today";
                        ltMainTitleRight.setText("今天");
                        getTeamStatic();
                    }
                }));
    }
}
