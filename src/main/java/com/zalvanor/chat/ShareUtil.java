/*
 * Shows the dialogs that follow a successful bet and, when chat is active, shares the bet slip to
 * the server. Each dialog is a TipDialog2 with a red bet-success message. Its first button either
 * shares the slip or opens a record screen, and its second button only closes the dialog. Sharing
 * posts the caller's HttpParams to Url.order and shows a loading indicator when the context is a
 * BaseActivity. The indicator is hidden again on success, error and parse failure.
 */
package com.zalvanor.chat;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.record.LHCLotteryRecordActivity;
import com.zalvanor.mvp.record.LotteryRecordActivity;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.view.dialog.TipDialog2;

public class ShareUtil {

    /**
     * Sports bets never offer sharing, and the first button always opens SportsRecordActivity.
     */
    public static void shareSportBetting(final Context context) {
        new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font>，点击右上角向左箭头，可以查看投注记录", "查看注单", "继续投注", new TipDialog2.ClickListener() {
            @Override
            public void but1(Dialog dialog, View v) {
                dialog.dismiss();
                SportsRecordActivity.start(context);
            }

            @Override
            public void but2(Dialog dialog, View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 投注成功弹出分享单的提示
     */
    public static void shareBetting(final Context context, final HttpParams httpParams) {
        // ChatClient.ischat decides what the first button does. When it is true, the button shares
        // the slip using httpParams. Otherwise it opens LotteryRecordActivity and httpParams go
        // unused.
        if (ChatClient.ischat) {
            new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font>", "分享注单", "继续投注", new TipDialog2.ClickListener() {
                @Override
                public void but1(Dialog dialog, View v) {
                    dialog.dismiss();
                    share(context, httpParams);
                }

                @Override
                public void but2(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font> ", "查看注单", "继续投注", new TipDialog2.ClickListener() {
                @Override
                public void but1(Dialog dialog, View v) {
                    dialog.dismiss();
                    LotteryRecordActivity.start(context);
                }

                @Override
                public void but2(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Makes the same choice as shareBetting, but the non-chat branch opens
     * LHCLotteryRecordActivity.
     */
    public static void shareBettingLHC(final Context context, final HttpParams httpParams) {
        if (ChatClient.ischat) {
            new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font> ", "分享注单", "继续投注", new TipDialog2.ClickListener() {
                @Override
                public void but1(Dialog dialog, View v) {
                    dialog.dismiss();
                    share(context, httpParams);
                }

                @Override
                public void but2(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font>", "查看注单", "继续投注", new TipDialog2.ClickListener() {
                @Override
                public void but1(Dialog dialog, View v) {
                    dialog.dismiss();
                    LHCLotteryRecordActivity.start(context);
                }

                @Override
                public void but2(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 不是通过分享界面跳转的单子，没有分享的数据、
     * 提示框
     */
    public static void shareBetting(final Context context) {
        // For bets placed without share data there is no ischat check, and the first button always
        // opens LotteryRecordActivity.
        new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font>，点击右上角向左箭头，可以查看投注记录", "查看注单", "继续投注", new TipDialog2.ClickListener() {
            @Override
            public void but1(Dialog dialog, View v) {
                dialog.dismiss();
                LotteryRecordActivity.start(context);
            }

            @Override
            public void but2(Dialog dialog, View v) {
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * Like shareBetting(Context), but the first button opens LHCLotteryRecordActivity.
     */
    public static void shareLHCBetting(final Context context) {
        new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">投注成功</font>，点击右上角向左箭头，可以查看投注记录", "查看注单", "继续投注", new TipDialog2.ClickListener() {
            @Override
            public void but1(Dialog dialog, View v) {
                dialog.dismiss();
                LHCLotteryRecordActivity.start(context);
            }

            @Override
            public void but2(Dialog dialog, View v) {
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * 分享注单 httpParams
     */
    private static void share(final Context context, HttpParams httpParams) {
        // Only a BaseActivity context gets a loading indicator; other contexts still send the
        // request without one.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showloading();
        }
        // httpParams are posted exactly as the caller built them, and nothing is added here.
        HttpManager.postObject(context, ResultBean.class, Url.order, httpParams, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean o) {
                // The indicator is hidden before the result is examined, so it closes whether the
                // share succeeded or not.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismiloading();
                }
                // A successful result gives both a toast and a dialog whose first button opens
                // ChatActivity.
                if (o.isSuccess()) {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    new TipDialog2(context, "温馨提示", "<font color=\"#FF0000\">分享成功</font>", "互动大厅", "继续投注", new TipDialog2.ClickListener() {
                        @Override
                        public void but1(Dialog dialog, View v) {
                            dialog.dismiss();
                            ChatActivity.start(context, "", "");
                        }

                        @Override
                        public void but2(Dialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // A failed result whose message is null or empty shows nothing to the user.
                    if (!TextUtils.isEmpty(o.getMsg())) {
                        Toast.makeText(context, o.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors and unparseable responses both end with the same generic error
                // toast.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismiloading();
                }
                Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void parseError() {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismiloading();
                }
                Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
