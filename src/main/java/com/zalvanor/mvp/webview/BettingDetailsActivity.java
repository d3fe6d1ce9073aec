/*
 * Maps a lottery group number to its betting activity and starts that activity with the lottery
 * code as the "code" extra. The class holds only a static helper and is not itself an Activity.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;

import com.zalvanor.betting.eleventofive.ElevenToFiveBettingActivity;
import com.zalvanor.betting.fast.FastBetActivity;
import com.zalvanor.betting.happy.HappyBetActivity;
import com.zalvanor.betting.lhc.LHCBetingActivity;
import com.zalvanor.betting.lowlottery.LowLotteryBetActivity;
import com.zalvanor.betting.pcdandan.PcddBetactivity;
import com.zalvanor.betting.pkten.PkTenBetingActivity;
import com.zalvanor.betting.shishicai.ShiShiCaiBettingActivity;

/**
 * The way from a lottery to its betting screen, chosen by the lottery's group.
 */
public class BettingDetailsActivity {

    /** Opens the betting screen of lottery code; a group without one opens nothing. */
    public static void start(Context context, String code, int lotGroup) {
        Class<?> screen;
        // Group 4, and any value below 1 or above 9, hits default and returns, so nothing opens.
        // For example, lotGroup 6 starts LHCBetingActivity with the given code.
        switch (lotGroup) {
            case 1: screen = ShiShiCaiBettingActivity.class; break;
            case 2: screen = LowLotteryBetActivity.class; break;
            case 3: screen = PkTenBetingActivity.class; break;
            case 5: screen = ElevenToFiveBettingActivity.class; break;
            case 6: screen = LHCBetingActivity.class; break;
            case 7: screen = FastBetActivity.class; break;
            case 8: screen = HappyBetActivity.class; break;
            case 9: screen = PcddBetactivity.class; break;
            default: return;
        }
        context.startActivity(new Intent(context, screen).putExtra("code", code));
    }
}
