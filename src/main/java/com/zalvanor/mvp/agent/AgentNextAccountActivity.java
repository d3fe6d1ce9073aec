/*
 * Hosts two tabs, one for opening subordinate accounts and one for invitation codes, each backed
 * by a fragment created lazily in the same container. The left and right title views act as the
 * tab switch. switchFragment hides both fragments and then shows or adds the chosen one, and each
 * selection restyles both titles so the chosen tab gets the white background and red text. A
 * CodeSuccessEvent from EventBus moves the screen to the invitation-code tab, so the activity
 * stays registered from onCreate until onDestroy.
 */
package com.zalvanor.mvp.agent;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.agent.bean.UserLinkBean;
import com.zalvanor.mvp.agent.event.CodeSuccessEvent;
import com.zalvanor.mvp.agent.fragment.AgentOpenAccountFragment;
import com.zalvanor.mvp.agent.fragment.InvitationCodeFragment;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 下级开户
* */
public class AgentNextAccountActivity extends BaseActivity {

    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    TextView leftTitle;
    TextView rightTitle;
    LinearLayout titleLayout;
    FrameLayout fragmentContent;
    /*
     * 开关
     * */
    public String trunOnoff;
    InvitationCodeFragment invitationCodeFragment;
    AgentOpenAccountFragment openAccountFragment;

    public UserLinkBean response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering needs the @Subscribe method below. Unregistering in onDestroy stops the bus
        // from keeping, and posting to, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getlayout() {
        return R.layout.fra_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ltMainTitleRight.setText("返点赔率");
        ltMainTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BackPointListActivity exposes its launcher through a Kotlin companion object,
                // which is why Java reaches it through Companion.
                BackPointListActivity.Companion.launch(AgentNextAccountActivity.this);
            }
        });

        // The tab strip is made visible, and tab 0 is selected with its styling before any click.
        titleLayout.setVisibility(View.VISIBLE);
        leftTitle.setText("下级开户");
        rightTitle.setText(" 邀请码 ");

        switchFragment(0);
        leftTitle.setBackgroundResource(R.drawable.bg_title_left_white);
        leftTitle.setTextColor(getResources().getColor(R.color.red));
        rightTitle.setBackgroundResource(R.drawable.bg_title_right);
        rightTitle.setTextColor(getResources().getColor(R.color.white));

        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(0);
                leftTitle.setBackgroundResource(R.drawable.bg_title_left_white);
                leftTitle.setTextColor(getResources().getColor(R.color.red));
                rightTitle.setBackgroundResource(R.drawable.bg_title_right);
                rightTitle.setTextColor(getResources().getColor(R.color.white));
            }
        });
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(1);
                leftTitle.setBackgroundResource(R.drawable.bg_title_left);
                leftTitle.setTextColor(getResources().getColor(R.color.white));
                rightTitle.setBackgroundResource(R.drawable.bg_title_right_white);
                rightTitle.setTextColor(getResources().getColor(R.color.red));
            }
        });
    }

    //收到邀请码事件后切换到邀请码页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeSuccessEvent event) {
        leftTitle.setBackgroundResource(R.drawable.bg_title_left);
        leftTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setBackgroundResource(R.drawable.bg_title_right_white);
        rightTitle.setTextColor(getResources().getColor(R.color.red));
        switchFragment(1);
    }

    /**
     * 切换
     *
     * @param i 0 下级开户，1 邀请码
     */
    private void switchFragment(int i) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each call commits a single transaction. An index other than 0 or 1 reaches default and
        // commits an empty transaction, so visibility stays as it was.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (i) {
            case 0:
                hideFragments(transaction);
                if (openAccountFragment != null) {
                    transaction.show(openAccountFragment);
                } else {
                    // The fragment is created and added only once, tagged with its class name;
                    // later selections only show it, so its state survives tab switches.
                    openAccountFragment = new AgentOpenAccountFragment();
                    transaction.add(R.id.fragment_content, openAccountFragment, AgentOpenAccountFragment.class.getName());
                }
                break;
            case 1:
                hideFragments(transaction);
                if (invitationCodeFragment != null) {
                    transaction.show(invitationCodeFragment);
                } else {
                    invitationCodeFragment = new InvitationCodeFragment();
                    transaction.add(R.id.fragment_content, invitationCodeFragment, InvitationCodeFragment.class.getName());
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw when the state is already saved, for example if
        // the event arrives while the activity is stopped, but then the change can be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks cover fragments not yet created, and hiding both before showing one
        // keeps a single fragment visible in the container.
        if (openAccountFragment != null) {
            transaction.hide(openAccountFragment);
        }
        if (invitationCodeFragment != null) {
            transaction.hide(invitationCodeFragment);
        }
    }
}
