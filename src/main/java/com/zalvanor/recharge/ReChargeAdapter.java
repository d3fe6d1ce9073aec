/*
 * Renders the recharge list as two kinds of row: a type 0 title row showing a group name, and a
 * type 1 pay method row. Each pay row shows its icon or, without one, its name, plus an HTML
 * amount range and a description chosen by its reChargeType. Tapping a pay row opens the detail
 * screen for that type, passing the item and its tip. RechargeActivity sets both the row type and
 * reChargeType on the items before they reach this adapter.
 */
package com.zalvanor.recharge;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zalvanor.R;
import com.zalvanor.recharge.bean.ReChangeBean;

import java.util.List;

public class ReChargeAdapter extends BaseQuickAdapter<ReChangeBean.ContentBean.PayListBean, BaseViewHolder> {
    Context context;

    public ReChargeAdapter(Context context, List<ReChangeBean.ContentBean.PayListBean> data) {
        super(data);
        this.context = context;
        // The row type comes straight from the item's type field, so each item must carry 0 or 1
        // to match a layout registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<ReChangeBean.ContentBean.PayListBean>() {
            @Override
            protected int getItemType(ReChangeBean.ContentBean.PayListBean goldListBeans) {
                return goldListBeans.getType();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(0, R.layout.recharge_title_item)
                .registerItemType(1, R.layout.recharge_content_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReChangeBean.ContentBean.PayListBean item) {
        // Filled only for pay rows.
        String content = "";
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.title, item.getTitle());
                break;
            case 1:

                // The listener is replaced on each bind, so it always captures the item currently
                // shown in this recycled row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens the bank screen. Type 2 opens the virtual or fast screen
                        // depending on whether iconCss is "virtual". Types 3 and 4 both open the
                        // online screen, and any other value makes the tap do nothing.
                        if (item.getReChargeType() == 1) {
                            ReChangeBankDetailsActivity.start(context, item, item.getTip());
                        } else if (item.getReChargeType() == 2) {
                            if (item.getIconCss().equals("virtual")) {
                                RechargeVirtualActivity.Companion.start(context, item, item.getTip());
                            } else {
                                ReChangeFastDetailsActivity.start(context, item, item.getTip());
                            }
                        } else if (item.getReChargeType() == 3) {
                            ReChangeOnLineActivity.start(context, item, item.getTip());
                        } else if (item.getReChargeType() == 4) {
                            ReChangeOnLineActivity.start(context, item, item.getTip());
                        }
                    }
                });

                // The icon takes precedence. Without an icon the name view shows instead, and it
                // keeps its previous text if payName is empty.
                if (!TextUtils.isEmpty(item.getIcon())) {
                    helper.getView(R.id.icon).setVisibility(View.VISIBLE);
                    helper.getView(R.id.name).setVisibility(View.GONE);
                    Glide.with(context).load(item.getIcon()).into((ImageView) helper.getView(R.id.icon));
                } else {
                    helper.getView(R.id.icon).setVisibility(View.GONE);
                    helper.getView(R.id.name).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getPayName())) {
                        helper.setText(R.id.name, item.getPayName());
                    }


                }

                // For example, min 100 and max 5000 give the range text with "100-5000" in red.
                // Min 100 with max 100 or 0 gives the minimum-amount text showing only 100.
                if (item.getMax() > item.getMin()) {
                    content = "充值金额范围<font color=\"red\">" + item.getMin() + "-" + item.getMax() + "</font>元";
                } else {
                    content = "最小充值金额<font color=\"red\">" + item.getMin() + "</font>元";
                }
                ((TextView) helper.getView(R.id.content)).setText(Html.fromHtml(content));
                // Each recharge type reads a different description field, and the explain view
                // hides when that field is empty. For any other type, the view keeps whatever
                // state the recycled row had.
                if (item.getReChargeType() == 1) {
                    if (TextUtils.isEmpty(item.getBankDesc())) {
                        helper.getView(R.id.explain).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.explain).setVisibility(View.VISIBLE);
                        helper.setText(R.id.explain, item.getBankDesc());
                    }
                } else if (item.getReChargeType() == 2 || item.getReChargeType() == 4) {
                    if (TextUtils.isEmpty(item.getQrcodeDesc())) {
                        helper.getView(R.id.explain).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.explain).setVisibility(View.VISIBLE);
                        helper.setText(R.id.explain, item.getQrcodeDesc());
                    }
                } else if (item.getReChargeType() == 3) {
                    if (TextUtils.isEmpty(item.getPayDesc())) {
                        helper.getView(R.id.explain).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.explain).setVisibility(View.VISIBLE);
                        helper.setText(R.id.explain, item.getPayDesc());
                    }
                }
                break;
        }

    }
}
