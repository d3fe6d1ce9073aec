/*
 * Screen that only supplies its layout resource, plus a TabLayout field marked for ButterKnife
 * binding to that layout's tabLayout view.
 */
package com.zalvanor.test;

import android.support.design.widget.TabLayout;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;

import butterknife.BindView;

/**
 * Developer test screen with a tab strip; nothing in the app opens it.
 */
public class TestActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected int getlayout() {
        return R.layout.test_activity_layout;
    }
}
