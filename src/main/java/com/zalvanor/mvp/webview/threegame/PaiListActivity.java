/*
 * Lists the games for one play code in a three-column grid and launches the tapped one through
 * KaiYuanActivity.start. Title and code arrive as intent extras. The code becomes the playCode
 * parameter of a Url.getQpGameItems request, whose content list is shown through
 * CarGameListAdapter. The floating button opens RealExhangeDialog2 for the code, and ThreeIn and
 * ThreeBack events carrying the code are posted from initView and onDestroy at the start and end
 * of the screen's life.
 */
package com.zalvanor.mvp.webview.threegame;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.event.ThreeBack;
import com.zalvanor.mvp.home.event.ThreeIn;
import com.zalvanor.mvp.webview.adpater.CarGameListAdapter;
import com.zalvanor.mvp.webview.bean.CarGameListBean;
import com.zalvanor.view.dialog.RealExhangeDialog2;
import com.zalvanor.view.floatview.DragFloatActionButton;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

//开元棋牌列表
public class PaiListActivity extends BaseActivity {

    @BindView(R.id.lt_main_title_left)
    TextView back;
    @BindView(R.id.lt_main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read once in initView; the request, the dialog and both events all use this value.
     */
    String code;

    @Override
    protected int getlayout() {
        return R.layout.car_game_list_activity_layout;
    }

    DragFloatActionButton dragFloatActionButton;

    @Override
    protected void initView(Bundle savedInstanceState) {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        code = getIntent().getStringExtra("code");
        String title = getIntent().getStringExtra("title");
        mainTitle.setText(title);

        dragFloatActionButton = (DragFloatActionButton) findViewById(R.id.dragFloatActionButton);
        dragFloatActionButton.setVisibility(View.VISIBLE);
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealExhangeDialog2 g2 = new RealExhangeDialog2(PaiListActivity.this, code);
                g2.show();
            }
        });

        HttpParams params = new HttpParams();
        params.put("playCode", code);

        // Set up front so the adapter can be attached whenever the reply arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        HttpManager.getObjectNoLogin(this, CarGameListBean.class, Url.getQpGameItems, params, new OkGoCallback<CarGameListBean>() {
            @Override
            public void onSuccess(CarGameListBean carGameListBean) {
                super.onSuccess(carGameListBean);

                // Only a successful reply creates an adapter; until then, and after a failure, the
                // grid stays empty.
                if (carGameListBean.isSuccess()) {
                    CarGameListAdapter adapter = new CarGameListAdapter(PaiListActivity.this, carGameListBean.getContent());
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The clicked entry comes from the adapter's data at that position,
                            // and that entry's own play code and game id, not this screen's code,
                            // are passed on.
                            CarGameListBean.ContentBean contentBean = (CarGameListBean.ContentBean) adapter.getData().get(position);

                            KaiYuanActivity.start(PaiListActivity.this, contentBean.getPlayCode(), contentBean.getGameId());
                        }
                    });
                    recyclerView.setAdapter(adapter);
                } else {
                    // A failure toast appears only when the server sent a non-empty message.
                    if (!TextUtils.isEmpty(carGameListBean.getMsg())) {
                        showToast(carGameListBean.getMsg());
                    }
                }


            }

            @Override
            public void parseError() {
                super.parseError();
                showToast("数据解析出错");
            }

            @Override
            public void onError(Response<String> response) {
                // Any network error shows one fixed toast; the list is not requested again.
                showToast("请求出错");
            }
        });

        // Sent when setup ends, before the list has loaded, so it is posted even if the request
        // later fails.
        EventBus.getDefault().post(new ThreeIn(code));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the ThreeIn from initView and carries the same code.
        EventBus.getDefault().post(new ThreeBack(code));

    }


}
