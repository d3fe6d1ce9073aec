/*
 * Inner pager adapter with one page per child, each holding a RecyclerView backed by a
 * LongzhushouAdapter that starts with an empty list. upTime(i, isauto) repaints page i from the
 * child's timing data: period label, option rows and a countdown computed from lActiveTime, the
 * child's ago offset and LongDialog.remoteServiceTime; with no data it shows the empty-state view
 * instead. dealTime formats a second count as zero-padded hours, minutes and seconds.
 */
package com.zalvanor.mvp.home.longzhushou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvanor.R;

import java.util.ArrayList;
import java.util.List;

public class LongPageAdapter2 extends PagerAdapter {
    List<View> mViewList = new ArrayList<>();
    Context context;
    // 数据
    List<LongMuenuBean.ContentBean.ChildenBean> list;


    List<LongzhushouAdapter> listAdapters = new ArrayList<>();

    public LongPageAdapter2(Context context) {
        this.context = context;
    }

    public LongPageAdapter2(Context context, List<LongMuenuBean.ContentBean.ChildenBean> list) {
        this.context = context;
        this.list = list;
        // Page i and listAdapters entry i both belong to child i.
        for (LongMuenuBean.ContentBean.ChildenBean bean : list) {
            mViewList.add(LayoutInflater.from(context).inflate(R.layout.long_page_adapter_item2, null));

            RecyclerView recyclerView = mViewList.get(mViewList.size() - 1).findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each row adapter gets its child so tap handlers can read the child's current period
            // and name.
            LongzhushouAdapter adapter = new LongzhushouAdapter(context, bean, new ArrayList<>());
            listAdapters.add(adapter);
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 更新时间
     */
    void upTime(int i, boolean isauto) {

        Log.e("TAG", "" + i);
        View view = mViewList.get(i);

        LongMuenuBean.ContentBean.ChildenBean bean = list.get(i);
        TextView down_time = view.findViewById(R.id.down_time);
        TextView no_data = view.findViewById(R.id.no_data);
        TextView qihao = view.findViewById(R.id.qihao);
        RecyclerView recyclerView2 = view.findViewById(R.id.recyclerView);
        if (bean.getLongDowTimeBean() != null) {
            qihao.setText("第" + bean.getLongDowTimeBean().getCurrent().getQiHao() + "期");
            LongzhushouAdapter listAdapter = listAdapters.get(i);
            // Rows are replaced only when the adapter's count differs from the new list's size;
            // when counts match, an automatic tick leaves rows alone and a manual refresh only
            // redraws the existing ones.
            boolean ishas = false;
            if (listAdapter.getData() != null) {
                if (bean.getLongDowTimeBean().getOmmitList() != null
                        && listAdapter.getData().size() == bean.getLongDowTimeBean().getOmmitList().size()) {
                    ishas = true;
                }
            }
            if (!ishas) {
                if (bean.getLongDowTimeBean().getOmmitList() != null) {
                    listAdapter.replaceData(bean.getLongDowTimeBean().getOmmitList());
                }

            } else {
                if (!isauto) {
                    // 更新数据
                    listAdapter.notifyDataSetChanged();
                }
            }
            Long s;
            // Example: lActiveTime 1000, ago 60, clock 900 gives s2 40 and shows 00:00:40; at
            // clock 950 s2 is -10 but s is 50, so the in-progress text shows; at 1000 both are
            // zero or below and 00:00:00 shows.
            s = bean.getLongDowTimeBean().getCurrent().getlActiveTime() - LongDialog.remoteServiceTime;
            Long s2 = bean.getLongDowTimeBean().getCurrent().getlActiveTime() - bean.getAgo() - LongDialog.remoteServiceTime;
            if (s2 > 0) {
                down_time.setText(dealTime(s2));
            } else {
                if (s > 0) {
                    down_time.setText("开奖中...");
                } else {
                    down_time.setText(dealTime(Long.valueOf(0)));
                }

            }
            // With data present the empty-state text hides and the list shows.
            no_data.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            down_time.setText("");
        }
    }

    //计算时间
    String dealTime(Long time) {
        // Example: 3725 gives h 1, min 2, s 5 and "01:02:05"; hours are not wrapped, so 90000
        // gives "25:00:00".
        StringBuffer sb = new StringBuffer();
        long h = time / 3600;
        long min = time % 3600 / 60;
        long s = time % 3600 % 60;
        String a = timeStrFormat(h + "");
        String b = timeStrFormat(min + "");
        String c = timeStrFormat(s + "");
        sb.append(a).append(":").append(b).append(":").append(c);
        return sb.toString();
    }

    private String timeStrFormat(String timeStr) {
        // Only one-character values get a leading zero; longer values stay as they are.
        switch (timeStr.length()) {
            case 1:
                timeStr = 0 + timeStr;
                break;
        }
        return timeStr;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.e("page", "实例化" + list.get(position).getName());
        // Pages are pre-built, so instantiating only attaches the stored view and returns it as
        // the key.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.e("page", "销毁" + list.get(position).getName());
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
