/*
 * Supplies a layout resource for a screen through the BaseActivity hooks, leaving the data and
 * view setup hooks empty.
 */
package com.zalvanor.mvp.betting;

import android.os.Bundle;

import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;

public class ElectronicGameActivity extends BaseActivity {
    @Override
    protected void initdata() {

    }

    @Override
    protected int getlayout() {
        return R.layout.electronic_game_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
