/*
 * Renders draw-result rows for a RecyclerView: each row shows the "第…期" issue label, the date with
 * an optional time, and up to seven number balls. convert fills the text and hands off to the
 * row-level setHaoma. That method chooses between the two ball rows and a tip view, then calls the
 * per-ball setHaoma for entries 0 to 6. Ball backgrounds and the zodiac text under each ball come
 * from the shared MyApplication.LHCMap, keyed by the number string.
 */
package com.zalvanor.mvp.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.details.bean.LHCBean;
import com.zalvanor.mvp.details.bean.OpenPrizeListBean;
import com.zalvanor.utilcode.util.SizeUtils;

import java.util.List;

public class OPenPrizeDetailsLHCAdapter extends BaseQuickAdapter<OpenPrizeListBean.ContentBean.ListBean, BaseViewHolder> {
    Context context;
    LayoutInflater inflater;

    public OPenPrizeDetailsLHCAdapter(Context context, List<OpenPrizeListBean.ContentBean.ListBean> list) {
        super(R.layout.open_prize_details_adapter_lhc_item, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        helper.setText(R.id.name, "第" + item.getQiHao() + "期");
        // Without a time the row shows only the date, so no "null" text is appended to it.
        if (item.getTime() == null) {
            helper.setText(R.id.time, item.getDate());
        } else {
            helper.setText(R.id.time, item.getDate() + " " + item.getTime());
        }
        setHaoma(helper, item);

    }

    //设置号码
    public void setHaoma(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        LinearLayout content = helper.getView(R.id.content);
        LinearLayout content2 = helper.getView(R.id.content2);
        TextView tv = helper.getView(R.id.content_tip);
        // Balls show only when the list is non-empty and its first entry contains no "?".
        // Otherwise both ball rows are hidden and the tip view is shown.
        if (item.getHaoMaList() != null && item.getHaoMaList().size() > 0 && !item.getHaoMaList().get(0).contains("?")) {
            content.setVisibility(View.VISIBLE);
            content2.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            // Lists with one to six entries still show the ball rows, but no ball text is set for
            // them.
            if (item.getHaoMaList().size() >= 7) {
                setHaoma(helper.getView(R.id.result_num1), helper.getView(R.id.anim_num1), item.getHaoMaList().get(0));
                setHaoma(helper.getView(R.id.result_num2), helper.getView(R.id.anim_num2), item.getHaoMaList().get(1));
                setHaoma(helper.getView(R.id.result_num3), helper.getView(R.id.anim_num3), item.getHaoMaList().get(2));
                setHaoma(helper.getView(R.id.result_num4), helper.getView(R.id.anim_num4), item.getHaoMaList().get(3));
                setHaoma(helper.getView(R.id.result_num5), helper.getView(R.id.anim_num5), item.getHaoMaList().get(4));
                setHaoma(helper.getView(R.id.result_num6), helper.getView(R.id.anim_num6), item.getHaoMaList().get(5));
                setHaoma(helper.getView(R.id.result_num7), helper.getView(R.id.anim_num7), item.getHaoMaList().get(6));
            }

        } else {
            content.setVisibility(View.GONE);
            content2.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
    }

    //设置号码
    public void setHaoma(TextView tv, TextView tv2, String str) {
        tv.setText(str);
        // A number absent from the map gets only its text; its background and the label view are
        // left as they were.
        if (MyApplication.LHCMap.containsKey(str)) {
            LHCBean.ContentBean bean = MyApplication.LHCMap.get(str);
            // "红" (red) selects the red image and adds 2 dp padding on every side, "绿" selects
            // green and "蓝" selects blue. Any other wave value leaves the background unchanged.
            if (bean.getWave().equals("红")) {
                tv.setBackgroundResource(R.mipmap.lhc_hong);
                tv.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
            } else if (bean.getWave().equals("绿")) {
                tv.setBackgroundResource(R.mipmap.lhc_lv);
            } else if (bean.getWave().equals("蓝")) {
                tv.setBackgroundResource(R.mipmap.lhc_lan);
            }
            tv2.setText(bean.getZodia());
        }
    }

}
