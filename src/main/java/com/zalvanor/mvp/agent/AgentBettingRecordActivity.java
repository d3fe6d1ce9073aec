/*
 * Keeps the filter in two static fields and sets up one page per state. The filter can change in
 * two ways: the query button takes the typed account, and the title-bar button picks a period.
 * Each change writes the static field and posts a new AgentBettingRecordEvent built with no
 * arguments, so the filter itself travels in the statics. Each page learns its state only as an
 * index in the "states" argument.
 */
package com.zalvanor.mvp.agent;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.agent.event.AgentBettingRecordEvent;
import com.zalvanor.mvp.agent.fragment.AgentBettingDetailFragment;
import com.zalvanor.mvp.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 代理号投注记录: the subordinates' lottery bets, one AgentBettingDetailFragment page per state,
 * for the account and period held here.
 */
public class AgentBettingRecordActivity extends BaseActivity {
    /** The subordinate account to show, "" for all. */
    public static String cur_query_account = "";
    /** A TimeSwithUtil key. */
    public static String curTime = TimeSwithUtil.today;

    /**
     * Order matters: a page's index in this array is the state number it receives, from 0 for 全部
     * up to 4 for 已撤单.
     */
    static final String[] STATES = {"全部", "未开奖", "已中奖", "未中奖", "已撤单"};
    TextView ltMainTitleRight;
    PromptDialog promptDialog;

    @Override
    protected int getlayout() {
        return R.layout.agent_betting_record_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The statics outlive the screen, so they are reset on each open; without this, the last
        // visit's account and period would carry over.
        cur_query_account = "";
        curTime = TimeSwithUtil.today;
        ((TextView) findViewById(R.id.lt_main_title)).setText("下级投注记录");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        ltMainTitleRight = findViewById(R.id.lt_main_title_right);
        ltMainTitleRight.setText("今天");
        ltMainTitleRight.setOnClickListener(v -> showDailog());
        EditText agentText = findViewById(R.id.agent_text);
        findViewById(R.id.query).setOnClickListener(v -> {
            // The text is trimmed, so an empty box sets "", the value meaning all accounts.
            cur_query_account = agentText.getText().toString().trim();
            EventBus.getDefault().post(new AgentBettingRecordEvent());
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The page position doubles as its state; for example, the third tab, 已中奖, gets 2.
                bundle.putInt("states", position);
                AgentBettingDetailFragment fragment = AgentBettingDetailFragment.newInstance();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return STATES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return STATES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    void showDailog() {
        // Created once and reused for later taps.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(0xfff44336);
        String[] keys = {TimeSwithUtil.monthbefore, TimeSwithUtil.month, TimeSwithUtil.week, TimeSwithUtil.yesterday, TimeSwithUtil.today};
        String[] names = {"一个月以前", "近一个月", "近一周", "昨天", "今天"};
        // Cancel sits first, followed by the five periods in the order of keys and names, which
        // must stay aligned index for index.
        PromptButton[] buttons = new PromptButton[keys.length + 1];
        buttons[0] = cancel;
        for (int i = 0; i < keys.length; i++) {
            // A final copy of i for the lambda. Choosing 近一周 (k = 2) sets curTime to
            // TimeSwithUtil.week and the title to 近一周.
            final int k = i;
            buttons[i + 1] = new PromptButton(names[i], button -> {
                curTime = keys[k];
                ltMainTitleRight.setText(names[k]);
                EventBus.getDefault().post(new AgentBettingRecordEvent());
            });
        }
        promptDialog.showAlertSheet("", true, buttons);
    }
}
