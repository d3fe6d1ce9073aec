/*
 * Pops up a list of HomeDialogBean records in a RecyclerView, with a close icon. The constructor
 * keeps the list reference, and init, run from onCreate, inflates the layout. init then wires the
 * close button and hands the list to SpecialDialogAdapter. The tree is set as the content view
 * only after it is fully set up.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalvanor.R;
import com.zalvanor.mvp.home.adapter.SpecialDialogAdapter;
import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.util.MethodUtils;

import java.util.List;

public class HomeSpecialDialog extends Dialog {

    Context context;
    private View view;
    private RecyclerView rvDialog;
    private ImageView ivDialogClose;
    /**
     * Held by reference and passed as-is to the adapter, so changes the caller makes before the
     * dialog is created are what get shown.
     */
    private List<HomeDialogBean.ContentBean> beanList;

    public HomeSpecialDialog(Context context, List<HomeDialogBean.ContentBean> beanList) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_home_special_dialog, null);
        ivDialogClose = (ImageView) view.findViewById(R.id.ivDialogClose);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSpecialDialog.this.dismiss();
            }
        });
        rvDialog = (RecyclerView) view.findViewById(R.id.rvDialog);
        MethodUtils.setRvVertical(rvDialog,context);
        // The adapter is created once per onCreate with the list as it stands at that moment.
        SpecialDialogAdapter specialDialogAdapter = new SpecialDialogAdapter(context, beanList);
        rvDialog.setAdapter(specialDialogAdapter);
        // The vertical divider draws a line between stacked rows; its orientation must match the
        // vertical list setup on the line above.
        rvDialog.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // Views were looked up on the inflated tree directly, so setting it as content last still
        // leaves them bound.
        setContentView(view);
    }
}
