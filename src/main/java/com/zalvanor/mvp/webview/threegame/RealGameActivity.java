/*
 * Opens the shared game screen for a live or e-sports platform. The eSport number goes into the
 * gameId extra and the given title appears on the bar.
 */
package com.zalvanor.mvp.webview.threegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalvanor.R;

/**
 * A live (or, with eSport, e-sports) game platform under its title: the game screen with the
 * eSport number as the game id.
 */
public class RealGameActivity extends KaiYuanActivity {

    public static void start(Context context, String playCode, String title, int eSport) {
        Intent intent = new Intent(context, RealGameActivity.class);
        intent.putExtra("code", playCode);
        // The int is turned into text, for example 1 becomes "1", because the extra is read as a
        // string, like ThreeGameActivity's gameId.
        intent.putExtra("gameId", eSport + "");
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.real_game_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Parent setup runs first, then the title and back arrow are added on top.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.lt_main_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
    }
}
