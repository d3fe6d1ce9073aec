/*
 * Renders a list of lottery draw results, one row per data bean, showing the lottery's icon, name,
 * issue number and drawn numbers. convert fills the fixed fields, then passes the row to
 * setLotterybg, which picks one of eight setway methods by lottery type. Each setway method reads
 * the comma-separated haoma string, clears the row's number layout and inflates one number_text
 * view per value, each with its own background, size and text rules. A haoma containing "?" shows
 * the haoma view and leaves the layout invisible and empty. An empty haoma hides both views. The
 * methods share the inflater and the three number-group strings held in fields.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsAdapter;
import com.zalvanor.mvp.home.bean.OpenPrizeBean;
import com.zalvanor.utilcode.util.SizeUtils;

import java.util.List;

/**
 * Rows are reused as the list scrolls, so every rendering path sets the visibility of both number
 * views and empties the layout before adding to it. Otherwise a row could keep numbers or
 * visibility left over from an earlier bind.
 */
public class OpenPrizeAdapter extends BaseQuickAdapter<OpenPrizeBean.DataBean, BaseViewHolder>{
    Context context;
    /**
     * Built once in the constructor. Every setway method uses it to inflate number_text views
     * against the row's layout without attaching them, so each view's size comes from the layout
     * params passed to addView.
     */
    LayoutInflater inflater;
    int[] colors = {
            0x00ffff00,
            0x000089ff,
            0x004d4d4d,
            0x00ff7300,
            0x0081ffff,
            0x005200ff,
            0x00b8b8b8,
            0x00ff0000,
            0x00760000,
            0x0028c200};
    /**
     * setway5 tests these group strings with String.contains, so a value matches wherever it
     * appears in the text, not only as a whole entry between the fullwidth commas. For example,
     * "45" is found in reds, while "49" is found only in blues.
     */
    String reds="01，02，07，08，12，13，18，19，23，24，29，30，34，35，40，45，46";
    String greens="03，04，09，10，14，15，20，25，26，31，36，37，41，42，47，48";
    String blues="05，06，11，16，17，21，22，27，28，32，33，38，39，43，44，49";
    /**
     * Every row uses open_prize_adapter_item, and the given list becomes the adapter's data. The
     * inflater comes from the same context that convert later hands to Glide for the icons.
     */
    public OpenPrizeAdapter(Context context, List<OpenPrizeBean.DataBean> data) {
        super(R.layout.open_prize_adapter_item, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Fills the icon, name and issue label, then lets setLotterybg draw the numbers. For a qihao
     * of 20, the stage text reads 第20期.
     */
    @Override
    protected void convert(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        Glide.with(context).load(item.getImgUrl()).into((ImageView)helper.getView(R.id.icon));
        helper.setText(R.id.name,item.getLotName());
        helper.setText(R.id.stage,"第"+item.getQihao()+"期");
        setLotterybg(item.getLotType(), helper, item);
    }

    // Picks the number layout for the lottery type; unknown types hide the numbers
    public void setLotterybg(int type, BaseViewHolder holder, OpenPrizeBean.DataBean item) {
        // Several types share a layout. setway2 serves 1, 2, 9, 51, 52 and 929. setway1 serves 3,
        // 8, 53, 158 and 828. setway3 serves 4, 15 and 54. setway4 serves 5, 14 and 55. setway5
        // serves 6 and 66. setway6 serves 7, 11, 57 and 161. setway7 serves 10, 58, 100 and 102.
        // setway8 serves only 12.
        switch (type) {
            case 1:
            case 9:
                  setway2(holder,item);
                break;
            case 2:
                  setway2(holder,item);
                break;
            case 3:
            case 8:
                setway1(holder,item);
                break;
            case 4:
                setway3(holder,item);
                break;
            case 5:
                setway4(holder,item);
                break;
            case 6:
                setway5(holder,item);
                break;
            case 7:
            case 11:
                setway6(holder,item);
                break;
            case 10:
                setway7(holder,item);
                break;
            case 12:
                setway8(holder,item);
                break;
            case 53:
                setway1(holder,item);
                break;
            case 54:
                setway3(holder,item);
                break;
            case 57:
                setway6(holder,item);
                break;
            case 66:
                setway5(holder,item);
                break;
            case 51:
                setway2(holder,item);
                break;
            case 52:
                  setway2(holder,item);
                break;
            case 55:
                setway4(holder,item);
                break;
            case 100:
                setway7(holder,item);
                break;
            case 102:
                setway7(holder,item);
                break;
            case 929:
                setway2(holder,item);
                break;
            case 161:
                setway6(holder,item);
                break;
            case 158:
                setway1(holder,item);
                break;
            case 15:
                setway3(holder,item);
                break;
            case 14:
                setway4(holder,item);
                break;
            case 58:
                 setway7(holder,item);
                break;
            case 828:
                setway1(holder,item);
                break;
            default:
                // Both number views are hidden here because the reused row may have shown numbers
                // for another type before.
                holder.setVisible(R.id.haoma,false);
                holder.setVisible(R.id.haoma_layout,false);
                break;

        }
    }

    // Dice images for numbers 1 to 6
    public void setway7(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        // TextUtils.isEmpty is true for null as well as "", so a missing haoma goes straight to
        // hiding both number views.
        if (!TextUtils.isEmpty(item.getHaoma())) {
            // A "?" anywhere in the string means the numbers are not drawn. The layout becomes
            // INVISIBLE, so it still takes its space, and its old children are dropped.
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else{
                helper.setVisible(R.id.haoma,false);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                // Values are split on ASCII commas only, so "1,2,3" gives three dice.
                String[] items = item.getHaoma().split(",");
                cp_information_rowone_ll.removeAllViews();
                for (String s : items) {
                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                    // Only the exact strings "1" to "6" get a dice image. Any other value, such as
                    // "01" or " 2", gets no background from this switch.
                    switch (s) {
                        case "1":
                            itemview.setBackgroundResource(R.mipmap.sz_1);
                            break;
                        case "2":
                            itemview.setBackgroundResource(R.mipmap.sz_2);
                            break;
                        case "3":
                            itemview.setBackgroundResource(R.mipmap.sz_3);
                            break;
                        case "4":
                            itemview.setBackgroundResource(R.mipmap.sz_4);
                            break;
                        case "5":
                            itemview.setBackgroundResource(R.mipmap.sz_5);
                            break;
                        case "6":
                            itemview.setBackgroundResource(R.mipmap.sz_6);
                            break;
                    }
                    // Each die is a 25dp square with 2dp padding and 4dp side margins, converted
                    // to pixels by SizeUtils.dp2px.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(25), SizeUtils.dp2px(25));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    lp.setMargins(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
                    cp_information_rowone_ll.addView(itemview, lp);
                }
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }

    }

    /**
     * Draws every value as bold dark grey text on the sfc_bg ball, padding single digits with a
     * leading zero so "7" shows as "07". The visibility handling for "?" and empty haoma matches
     * the other setway methods.
     */
    public void setway8(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else {
                helper.setVisible(R.id.haoma, false);
                LinearLayout cp_information_rowone_ll = helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                String[] items = item.getHaoma().split(",");
                // Clearing before the loop stops balls from an earlier bind of this reused row
                // from piling up beside this draw's balls.
                cp_information_rowone_ll.removeAllViews();
                for (String s : items) {
                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                    itemview.setBackgroundResource(R.mipmap.sfc_bg);
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    text.setTextColor(Color.DKGRAY);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Only a length of 1 is padded, so "10" and longer values are shown as given.
                    if (s.length() == 1) {
                        text.setText("0"+s);
                    } else {
                        text.setText(s);
                    }
                    // Balls here are 29dp squares with 2dp padding and no margins.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    cp_information_rowone_ll.addView(itemview, lp);
                }
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }
    }

    // Background by number group; "+" and "=" get none
    public void setway6(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else {
                helper.setVisible(R.id.haoma, false);
                LinearLayout cp_information_rowone_ll = helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                // "+" and "=" are expected as their own comma-separated tokens, as in "3,5,+,8",
                // so they become views like the numbers.
                String[] items = item.getHaoma().split(",");
                cp_information_rowone_ll.removeAllViews();
                for (String s : items) {
                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                    // A value found inside "+=", such as "+" or "=", gets no background from this
                    // method and only shows its text.
                    if ("+=".contains(s)) {
                    } else {
                        // The groups on OPenPrizeDetailsAdapter are tested in the order cstr1,
                        // cstr2, cstr3 using contains, so the first group whose text includes the
                        // value decides. Values found in none get black_bg.
                        if (OPenPrizeDetailsAdapter.cstr1.contains(s)) {
                            itemview.setBackgroundResource(R.mipmap.pl3_bg);
                        } else if (OPenPrizeDetailsAdapter.cstr2.contains(s)) {
                            itemview.setBackgroundResource(R.mipmap.m11x5_bg);
                        } else if (OPenPrizeDetailsAdapter.cstr3.contains(s)) {
                            itemview.setBackgroundResource(R.mipmap.sfc_bg);
                        } else {
                            itemview.setBackgroundResource(R.mipmap.black_bg);
                        }
                    }
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    text.setTextColor(Color.DKGRAY);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Unlike setway2, setway3, setway4 and setway8, the value is shown without
                    // zero padding.
                    text.setText(s);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    cp_information_rowone_ll.addView(itemview, lp);
                }
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }

    }

    // Colored balls by number, with a "+" before the last one
    public void setway5(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else{
                helper.setVisible(R.id.haoma,false);
                LinearLayout cp_information_rowone_ll = helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                String[] items = item.getHaoma().split(",");
                cp_information_rowone_ll.removeAllViews();
                for (String s : items) {

                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);

                    // Groups are checked in the order reds, greens, blues by substring, so the
                    // first match wins. For example, "03" is not in reds but is in greens, so it
                    // gets lhc_lan. A value found in none of them keeps number_text's own
                    // background.
                    if (reds.contains(s)) {
                        itemview.setBackgroundResource(R.mipmap.lhc_hong);
                    } else if (greens.contains(s)) {
                        itemview.setBackgroundResource(R.mipmap.lhc_lan);
                    } else if (blues.contains(s)) {
                        itemview.setBackgroundResource(R.mipmap.lhc_lv);
                    }
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    text.setText(s);
                    text.setTextColor(Color.DKGRAY);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Balls are 32dp, with 2dp left and top padding and 3dp right and bottom
                    // padding, larger than the 29dp balls of the other layouts.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(32), SizeUtils.dp2px(32));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(3), SizeUtils.dp2px(3));
                    cp_information_rowone_ll.addView(itemview, lp);
                }
                // After the loop, a "+" view with no padding is inserted at index childCount - 1,
                // just before the last ball. With seven balls it lands at index 6, between the
                // sixth and seventh; with a single value it goes in front of that value. No params
                // are passed, so it keeps the ones produced by inflation.
                View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                itemview.setPadding(0,0,0,0);
                TextView text = (TextView) itemview.findViewById(R.id.text);
                text.setText("+");
                cp_information_rowone_ll.addView(itemview, cp_information_rowone_ll.getChildCount() - 1);
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);

        }

    }

    /**
     * Same flow as setway8 but on the m11x5_bg ball. Single-digit values are zero-padded, so "5"
     * shows as "05".
     */
    public void setway4(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout goptl_profit_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                goptl_profit_ll.setVisibility(View.INVISIBLE);
                goptl_profit_ll.removeAllViews();
            }else{
                helper.setVisible(R.id.haoma,false);
                LinearLayout goptl_profit_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                goptl_profit_ll.setVisibility(View.VISIBLE);
                // A haoma without commas, such as "8", yields a one-element array and so one ball.
                String[] items = item.getHaoma().split(",");
                goptl_profit_ll.removeAllViews();
                for (String s : items) {

                    View inflate = inflater.inflate(R.layout.number_text, goptl_profit_ll, false);
                    inflate.setBackgroundResource(R.mipmap.m11x5_bg);
                    TextView textView = (TextView) inflate.findViewById(R.id.text);
                    textView.setTextColor(Color.DKGRAY);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (s.length() == 1) {
                        textView.setText("0"+s);
                    } else {
                        textView.setText(s);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                    inflate.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    goptl_profit_ll.addView(inflate, lp);
                }
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }
    }

    /**
     * Same flow on the pl3_bg ball, with 29dp balls, 2dp padding and zero-padded single digits.
     */
    public void setway3(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout haoma_layout= (LinearLayout)helper.getView(R.id.haoma_layout);
                haoma_layout.setVisibility(View.INVISIBLE);
                haoma_layout.removeAllViews();
            }else{
                helper.setVisible(R.id.haoma,false);
                LinearLayout haoma_layout= (LinearLayout)helper.getView(R.id.haoma_layout);
                haoma_layout.setVisibility(View.VISIBLE);
                // String.split drops trailing empty strings, so "1,2," still gives two balls.
                String[] items = item.getHaoma().split(",");
                haoma_layout.removeAllViews();
                for (String s : items) {
                    View itemview = inflater.inflate(R.layout.number_text, haoma_layout, false);
                    itemview.setBackgroundResource(R.mipmap.pl3_bg);
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    text.setTextColor(Color.DKGRAY);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (s.length() == 1) {
                        text.setText("0"+s);
                    } else {
                        text.setText(s);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    haoma_layout.addView(itemview, lp);
                }
            }

        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }
    }

    /**
     * Renders values on ssc_bg balls. setLotterybg uses this layout for more types than any other,
     * six in all.
     */
    public void  setway2(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else {
                helper.setVisible(R.id.haoma, false);
                LinearLayout cp_information_rowone_ll = helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                String[] items = item.getHaoma().split(",");
                cp_information_rowone_ll.removeAllViews();
                for (String s : items) {
                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                    itemview.setBackgroundResource(R.mipmap.ssc_bg);
                    TextView text = (TextView) itemview.findViewById(R.id.text);
                    text.setTextColor(Color.DKGRAY);
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // A value such as "3" becomes "03", while "12" is shown unchanged.
                    if (s.length() == 1) {
                        text.setText("0" + s);
                    } else {
                        text.setText(s);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(29), SizeUtils.dp2px(29));
                    itemview.setPadding(SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2), SizeUtils.dp2px(2));
                    cp_information_rowone_ll.addView(itemview, lp);
                }
            }
        } else {
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);

        }

    }

    // Numbered car images for 1 to 10
    public void  setway1(BaseViewHolder helper, OpenPrizeBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHaoma())) {
            if(item.getHaoma().contains("?")){
                helper.setVisible(R.id.haoma,true);
                LinearLayout cp_information_rowone_ll= (LinearLayout) helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.INVISIBLE);
                cp_information_rowone_ll.removeAllViews();
            }else{
                helper.setVisible(R.id.haoma, false);
                LinearLayout cp_information_rowone_ll = helper.getView(R.id.haoma_layout);
                cp_information_rowone_ll.setVisibility(View.VISIBLE);
                String[] numbers = item.getHaoma().split(",");
                cp_information_rowone_ll.removeAllViews();
                for (String number : numbers) {
                    View itemview = inflater.inflate(R.layout.number_text, cp_information_rowone_ll, false);
                    // Integer.parseInt accepts leading zeros, so "03" and "3" both pick pk10_03. A
                    // value with spaces or letters throws NumberFormatException out of convert.
                    // Numbers outside 1 to 10 get no car image.
                    switch (Integer.parseInt(number)) {
                        case 1:
                            itemview.setBackgroundResource(R.mipmap.pk10_01);
                            break;
                        case 2:
                            itemview.setBackgroundResource(R.mipmap.pk10_02);
                            break;
                        case 3:
                            itemview.setBackgroundResource(R.mipmap.pk10_03);
                            break;
                        case 4:
                            itemview.setBackgroundResource(R.mipmap.pk10_04);
                            break;
                        case 5:
                            itemview.setBackgroundResource(R.mipmap.pk10_05);
                            break;
                        case 6:
                            itemview.setBackgroundResource(R.mipmap.pk10_06);
                            break;
                        case 7:
                            itemview.setBackgroundResource(R.mipmap.pk10_07);
                            break;
                        case 8:
                            itemview.setBackgroundResource(R.mipmap.pk10_08);
                            break;
                        case 9:
                            itemview.setBackgroundResource(R.mipmap.pk10_09);
                            break;
                        case 10:
                            itemview.setBackgroundResource(R.mipmap.pk10_10);
                            break;

                    }
                    // Cars are 23dp squares with 1dp side margins. Unlike the other layouts, this
                    // one sets no padding.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(23), SizeUtils.dp2px(23));
                    lp.setMargins(SizeUtils.dp2px(1), 0, SizeUtils.dp2px(1), 0);
                    cp_information_rowone_ll.addView(itemview, lp);
                }

            }
        } else {
            // An empty haoma hides both views so a reused row shows neither old numbers nor the
            // placeholder.
            helper.setVisible(R.id.haoma,false);
            helper.setVisible(R.id.haoma_layout,false);
        }

    }
}
