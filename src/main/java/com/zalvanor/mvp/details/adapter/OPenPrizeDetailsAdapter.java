/*
 * Binds each list record to a row: the issue number wrapped in label text, the date with an
 * optional time, and a strip of number cells. The strip is built by hand: the row's content
 * LinearLayout, and for some styles line_layout2, is cleared and refilled with number_text views
 * inflated one per value, so cells left by an item bound earlier to a recycled row are dropped
 * before new ones are added. The style comes from lotGroup, set in the constructor, which
 * setLotterybg maps to one of the setway methods. The setway6 path also edits the item's own
 * number list, so data and view are coupled across rebinds.
 */
package com.zalvanor.mvp.details.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.details.bean.OpenPrizeListBean;
import com.zalvanor.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows use the open_prize_details_adapter_item layout, and one style value in lotGroup applies to
 * every row the adapter binds.
 */
public class OPenPrizeDetailsAdapter extends BaseQuickAdapter<OpenPrizeListBean.ContentBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Created once from the constructor's context and reused for every cell the setway methods
     * inflate.
     */
    LayoutInflater inflater;

    /**
     * type becomes lotGroup, the style key read by setLotterybg; data is handed to
     * BaseQuickAdapter as the list that backs the rows.
     */
    public OPenPrizeDetailsAdapter(Context context, List<OpenPrizeListBean.ContentBean.ListBean> data, int type) {
        super(R.layout.open_prize_details_adapter_item, data);
        this.context = context;
        this.lotGroup = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        // The issue number is placed between two fixed label characters, so a qiHao of 123 appears
        // with one character before it and one after.
        helper.setText(R.id.name, "第" + item.getQiHao() + "期");
        // TextUtils.isEmpty is true for null as well as "", so with no time only the date is
        // shown; otherwise date and time are joined by one space.
        if (!TextUtils.isEmpty(item.getTime())) {

            helper.setText(R.id.time, item.getDate() + " " + item.getTime());
        } else {
            helper.setText(R.id.time, item.getDate());
        }

        // Passes the field, not a per-item value, so every row is drawn in the style chosen at
        // construction unless lotGroup is reassigned.
        setLotterybg(lotGroup, helper, item);
    }

    /**
     * Public and mutable; a new value only affects rows bound after the change, such as after the
     * list is refreshed.
     */
    public int lotGroup;

    /**
     * Maps style keys to drawers: 1, 2, 3, 7 and 8 go to the method with the same number, 5 goes
     * to setway4 and 9 to setway6. Any other key, such as 4 or 6, reaches the default branch.
     */
    public void setLotterybg(int lotGroup, BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        switch (lotGroup) {
            case 1:
                setway1(helper, item);
                break;
            case 2:
                setway2(helper, item);
                break;
            case 3:
                setway3(helper, item);
                break;
            case 5:
                setway4(helper, item);
                break;
            case 7:
                setway7(helper, item);
                break;
            case 8:
                setway8(helper, item);
                break;
            case 9:
                setway6(helper, item);
                break;
            default:
                // getView returns what findViewById finds, so the null check skips hiding when the
                // row layout has no haoma view.
                if (helper.getView(R.id.haoma) != null) {
                    helper.setVisible(R.id.haoma, false);

                    helper.setVisible(R.id.haoma_layout, false);
                }
                break;
        }
    }

    /**
     * Draws zero-padded numbers on sfc_bg, then an "=" and the comma-split result on ssc_bg, and
     * puts each comma-separated dtSum part into line_layout2 as a second row, whether or not the
     * result has text.
     */
    public void setway8(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        // A null list or any entry equal to "?" hides the content strip and also collapses
        // line_layout2 with GONE, so it takes no space in the row.
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
            helper.getView(R.id.line_layout2).setVisibility(View.GONE);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            // Clearing before adding is what keeps a recycled row from piling up cells of earlier
            // items on each rebind.
            layout.removeAllViews();
            for (String num : item.getHaoMaList()) {
                // Inflating with the parent but without attaching gives the view layout params
                // from number_text's root; addView below attaches it with its own params.
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setBackgroundResource(R.mipmap.sfc_bg);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // One-character values are zero-padded, e.g. "7" shows as "07" while "10" is shown
                // as is.
                if (num.length() == 1)
                    number.setText("0" + num);
                else
                    number.setText(num);
                // Fixed 29dp square cells; dp2px converts to pixels for the current screen
                // density, and the 2dp padding keeps the text off the background's edge.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(29),
                        SizeUtils.dp2px(29)
                );
                view.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                layout.addView(view, params);
            }
            // Result cells follow an "=" separator and appear only when the result string has
            // text; it is split on commas, so "12,5" gives two cells.
            if (!TextUtils.isEmpty(item.getResult())) {
                // The separator has zero padding and is added without explicit params, so it keeps
                // the size declared by number_text's root.
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setPadding(0, 0, 0, 0);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setText("=");
                layout.addView(view);
                for (String num : item.getResult().split(",")) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
            }
            // line_layout2 is emptied and hidden, then refilled only when dtSum has text.
            LinearLayout layout1 = helper.getView(R.id.line_layout2);
            layout1.removeAllViews();
            layout1.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getDtSum())) {
                layout1.setVisibility(View.VISIBLE);
                layout1.removeAllViews();
                // Each comma-separated dtSum part gets its own 29dp cell with 9dp side margins; a
                // part exactly equal to "龙" is drawn in opaque red, other parts in dark grey.
                for (String num : item.getDtSum().split(",")) {
                    // layout only serves as the parent for building layout params during
                    // inflation; the explicit params passed to layout1.addView replace them.
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    if ("龙".equals(num)) {
                        number1.setTextColor(0xffff0000);
                    } else
                        number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    params.setMargins(SizeUtils.dp2px(9), 0, SizeUtils.dp2px(9), 0);

                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout1.addView(view1, params);
                }
            }
        }
    }

    /**
     * Draws each number as an image chosen by its string value, then appends result cells whose
     * background depends on the characters they contain; unlike setway8 no "=" separator is added
     * and line_layout2 is not touched.
     */
    public void setway7(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        // Only the content strip is hidden here; line_layout2 keeps whatever visibility it already
        // had.
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            for (String num : item.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);

                // Matching is on the exact strings "1" to "6"; any other value, such as "01" or
                // "7", keeps the background from number_text. No text is set on these cells, so
                // the value shows only through the image.
                switch (num) {
                    case "1":
                        view.setBackgroundResource(R.mipmap.sz_1);
                        break;
                    case "2":
                        view.setBackgroundResource(R.mipmap.sz_2);
                        break;
                    case "3":
                        view.setBackgroundResource(R.mipmap.sz_3);
                        break;
                    case "4":
                        view.setBackgroundResource(R.mipmap.sz_4);
                        break;
                    case "6":
                        view.setBackgroundResource(R.mipmap.sz_6);
                        break;
                    case "5":
                        view.setBackgroundResource(R.mipmap.sz_5);
                        break;
                }
                // 25dp cells with 4dp side margins, a little smaller than the 29dp result cells
                // added after them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(25),
                        SizeUtils.dp2px(25)
                );
                view.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                params.setMargins(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
                layout.addView(view, params);
            }
            // Results are comma-split and appended straight after the number images, without a
            // separator cell.
            if (!TextUtils.isEmpty(item.getResult())) {

                for (String num : item.getResult().split(",")) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    // The first character found wins in the order 大, 小, 单, 双, so an entry
                    // containing both 大 and 双 gets m11x5_bg; an entry with none of them gets
                    // ext_bg.
                    if (num.contains("大"))
                        view1.setBackgroundResource(R.mipmap.m11x5_bg);
                    else if (num.contains("小"))
                        view1.setBackgroundResource(R.mipmap.pl3_bg);
                    else if (num.contains("单"))
                        view1.setBackgroundResource(R.mipmap.sfc_bg);
                    else if (num.contains("双"))
                        view1.setBackgroundResource(R.mipmap.ssc_bg);
                    else
                        view1.setBackgroundResource(R.mipmap.ext_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
            }
        }
    }

    /**
     * The three sets choose a number's background in setway6; membership is tested on the exact
     * string, so "03" matches none of them.
     */
    public static ArrayList<String> cstr1 = new ArrayList<>(Arrays.asList(
            "3", "6", "9", "12", "15", "18", "21", "24"
    ));

    /**
     * "12" is listed here and in cstr1; cstr1 is tested first, so "12" gets pl3_bg.
     */
    public static ArrayList<String> cstr2 = new ArrayList<>(Arrays.asList(
            "1", "4", "7", "12", "10", "16", "19", "22", "25"
    ));
    /**
     * Values in none of the three sets, such as "0", "13", "14" or "27", fall through to black_bg.
     */
    public static ArrayList<String> cstr3 = new ArrayList<>(Arrays.asList(
            "2", "5", "8", "11", "17", "20", "23", "26"
    ));

    /**
     * Shows the first three numbers as an addition with their total, backs each number and the
     * total by the cstr sets, then appends result cells; the item's list is changed in place on
     * the first bind.
     */
    public void setway6(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        // A record that is null or holds "?" is left untouched, so its list gains no operators.
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();

            // Insert "+" / "=" between the three numbers and append their sum, only once per item
            if (!item.getHaoMaList().contains("+")) {
                // Insert positions count the operators already added: [3, 5, 8] becomes [3, +, 5,
                // +, 8, =]. The list must support add, or the call throws
                // UnsupportedOperationException.
                item.getHaoMaList().add(1, "+");
                item.getHaoMaList().add(3, "+");
                item.getHaoMaList().add(5, "=");
                // Indexes 0, 2 and 4 now hold the three original values; with [3, 5, 8] the sum 16
                // is appended as "16". Fewer than three entries make an insert throw, a
                // non-integer entry makes parseInt throw, and a fourth entry would stay between
                // "=" and the sum.
                int sum = Integer.parseInt(item.getHaoMaList().get(0)) + Integer.parseInt(item.getHaoMaList().get(2)) + Integer.parseInt(item.getHaoMaList().get(4));
                item.getHaoMaList().add(sum + "");
            }
            // With [3, 5, 8] the cells read 3 + 5 + 8 = 16, on pl3_bg, sfc_bg, sfc_bg and, for 16,
            // m11x5_bg.
            for (String num : item.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                LinearLayout.LayoutParams params;
                // "+=".contains(num) is true for "+" and "=", so operator cells get no background
                // and wrap their text instead of taking a 29dp square.
                if (!"+=".contains(num)) {
                    if (cstr1.contains(num))
                        view.setBackgroundResource(R.mipmap.pl3_bg);
                    else if (cstr2.contains(num))
                        view.setBackgroundResource(R.mipmap.m11x5_bg);
                    else if (cstr3.contains(num))
                        view.setBackgroundResource(R.mipmap.sfc_bg);
                    else
                        view.setBackgroundResource(R.mipmap.black_bg);
                    params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                } else {
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                number.setText(num);

                layout.addView(view, params);
            }
            // Results are appended without an "=" separator, right after the sum cell.
            if (!TextUtils.isEmpty(item.getResult())) {
                String[] results = item.getResult().split(",");
                // jj only marks that the first result entry has been handled: that entry is backed
                // by the cstr sets, and every later entry gets ext_bg.
                int jj = 0;
                for (String num : results) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    if (jj == 0) {
                        jj++;
                        if (cstr1.contains(num))
                            view1.setBackgroundResource(R.mipmap.pl3_bg);
                        else if (cstr2.contains(num))
                            view1.setBackgroundResource(R.mipmap.m11x5_bg);
                        else if (cstr3.contains(num))
                            view1.setBackgroundResource(R.mipmap.sfc_bg);
                        else
                            view1.setBackgroundResource(R.mipmap.black_bg);
                    } else {
                        view1.setBackgroundResource(R.mipmap.ext_bg);
                    }

                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
            }
        }
    }

    /**
     * Same layout as setway2 but every cell uses m11x5_bg, and the single dtSum cell turns red
     * when its text contains "龙" anywhere, not only when it equals it.
     */
    public void setway4(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            // Numbers are zero-padded on 29dp cells, e.g. "3" is shown as "03".
            for (String num : item.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setBackgroundResource(R.mipmap.m11x5_bg);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (num.length() == 1)
                    number.setText("0" + num);
                else
                    number.setText(num);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(29),
                        SizeUtils.dp2px(29)
                );
                view.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                layout.addView(view, params);
            }
            // The "=" separator and the result cells appear only when the result has text.
            if (!TextUtils.isEmpty(item.getResult())) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setPadding(0, 0, 0, 0);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setText("=");
                layout.addView(view);
                for (String num : item.getResult().split(",")) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.m11x5_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
                // dtSum is shown whole in one cell, not split on commas, and only inside the
                // result branch, so with an empty result no dtSum cell is drawn.
                if (!TextUtils.isEmpty(item.getDtSum())) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.m11x5_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    if (item.getDtSum().contains("龙"))
                        number1.setTextColor(0xffff0000);
                    else
                        number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(item.getDtSum());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
            }
        }
    }

    /**
     * Draws zero-padded numbers on pl3_bg with no result section; a non-empty dtSum follows the
     * numbers directly as one unsplit cell, red if it contains "龙".
     */
    public void setway3(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            for (String num : item.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setBackgroundResource(R.mipmap.pl3_bg);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (num.length() == 1)
                    number.setText("0" + num);
                else
                    number.setText(num);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(29),
                        SizeUtils.dp2px(29)
                );
                view.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                layout.addView(view, params);
            }
            // dtSum is checked on its own here, so it shows even though no result cells are drawn.
            if (!TextUtils.isEmpty(item.getDtSum())) {
                View view1 = inflater.inflate(R.layout.number_text, layout, false);
                view1.setBackgroundResource(R.mipmap.pl3_bg);
                TextView number1 = view1.findViewById(R.id.text);
                if (item.getDtSum().contains("龙"))
                    number1.setTextColor(0xffff0000);
                else
                    number1.setTextColor(0xff444444);
                number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                number1.setText(item.getDtSum());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(29),
                        SizeUtils.dp2px(29)
                );

                view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                layout.addView(view1, params);
            }
        }
    }

    /**
     * Zero-padded numbers on ssc_bg, then "=" and the comma-split result, then dtSum as one
     * unsplit cell in dark grey, drawn only when the result has text.
     */
    public void setway2(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean item) {
        if (item.getHaoMaList() == null || item.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            for (String num : item.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setBackgroundResource(R.mipmap.ssc_bg);

                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (num.length() == 1)
                    number.setText("0" + num);
                else
                    number.setText(num);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(29),
                        SizeUtils.dp2px(29)
                );
                view.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                layout.addView(view, params);
            }
            if (!TextUtils.isEmpty(item.getResult())) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setPadding(0, 0, 0, 0);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setText("=");
                layout.addView(view);
                for (String num : item.getResult().split(",")) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
                // Unlike setway3 and setway4, the dtSum text colour here does not depend on its
                // content.
                if (!TextUtils.isEmpty(item.getDtSum())) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(item.getDtSum());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );

                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
            }
        }
    }

    /**
     * Draws each number as an image from pk10_01 to pk10_10, then "=" and the result cells on
     * ssc_bg, and fills line_layout2 with the comma-split dtSum when the result has text.
     */
    public void setway1(BaseViewHolder helper, OpenPrizeListBean.ContentBean.ListBean bean) {
        // A null list or a "?" entry hides the strip and collapses line_layout2, so no stale
        // second row stays visible.
        if (bean.getHaoMaList() == null || bean.getHaoMaList().contains("?")) {
            helper.setVisible(R.id.content, false);
            helper.getView(R.id.line_layout2).setVisibility(View.GONE);
        } else {
            LinearLayout layout = helper.getView(R.id.content);
            // line_layout2 is emptied and hidden up front, so a recycled row shows it only if this
            // item's dtSum refills it below.
            LinearLayout layout1 = helper.getView(R.id.line_layout2);
            layout1.removeAllViews();
            layout1.setVisibility(View.GONE);

            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            for (String num : bean.getHaoMaList()) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                // Each entry must parse as an int, or parseInt throws; values 1 to 10, including
                // "01" which parses to 1, pick an image, and any other value keeps number_text's
                // background. No text is set on these cells.
                switch (Integer.parseInt(num)) {
                    case 1:
                        view.setBackgroundResource(R.mipmap.pk10_01);
                        break;
                    case 2:
                        view.setBackgroundResource(R.mipmap.pk10_02);
                        break;
                    case 3:
                        view.setBackgroundResource(R.mipmap.pk10_03);
                        break;
                    case 4:
                        view.setBackgroundResource(R.mipmap.pk10_04);
                        break;
                    case 5:
                        view.setBackgroundResource(R.mipmap.pk10_05);
                        break;
                    case 6:
                        view.setBackgroundResource(R.mipmap.pk10_06);
                        break;
                    case 7:
                        view.setBackgroundResource(R.mipmap.pk10_07);
                        break;
                    case 8:
                        view.setBackgroundResource(R.mipmap.pk10_08);
                        break;
                    case 9:
                        view.setBackgroundResource(R.mipmap.pk10_09);
                        break;
                    case 10:
                        view.setBackgroundResource(R.mipmap.pk10_10);
                        break;
                }
                // 22dp cells with 1dp side margins make each image take 24dp of width, e.g. 240dp
                // for ten entries.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(22),
                        SizeUtils.dp2px(22)
                );
                params.setMargins(SizeUtils.dp2px(1), 0, SizeUtils.dp2px(1), 0);
                layout.addView(view, params);
            }
            if (!TextUtils.isEmpty(bean.getResult())) {
                View view = inflater.inflate(R.layout.number_text, layout, false);
                view.setPadding(0, 0, 0, 0);
                TextView number = view.findViewById(R.id.text);
                number.setTextColor(0xff444444);
                number.setText("=");
                layout.addView(view);
                // Result parts are shown as given, without zero padding, each on a 29dp ssc_bg
                // cell.
                for (String num : bean.getResult().split(",")) {
                    View view1 = inflater.inflate(R.layout.number_text, layout, false);
                    view1.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView number1 = view1.findViewById(R.id.text);
                    number1.setTextColor(0xff444444);
                    number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    number1.setText(num);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(29),
                            SizeUtils.dp2px(29)
                    );
                    view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    layout.addView(view1, params);
                }
                // line_layout2 is filled only when both results and dtSum have text.
                if (!TextUtils.isEmpty(bean.getDtSum())) {
                    layout1.setVisibility(View.VISIBLE);
                    layout1.removeAllViews();
                    // dtSum parts go into the second row with 9dp side margins, one 29dp cell
                    // each.
                    for (String num : bean.getDtSum().split(",")) {
                        View view1 = inflater.inflate(R.layout.number_text, layout, false);
                        view1.setBackgroundResource(R.mipmap.ssc_bg);
                        TextView number1 = view1.findViewById(R.id.text);
                        // A part turns red only when it equals "龙" exactly, whereas setway3 and
                        // setway4 test whether the text contains it.
                        if ("龙".equals(num)) {
                            number1.setTextColor(0xffff0000);
                        } else
                            number1.setTextColor(0xff444444);
                        number1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        number1.setText(num);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                SizeUtils.dp2px(29),
                                SizeUtils.dp2px(29)
                        );
                        params.setMargins(SizeUtils.dp2px(9), 0, SizeUtils.dp2px(9), 0);

                        view1.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                        layout1.addView(view1, params);
                    }
                }
            }
        }
    }
}
