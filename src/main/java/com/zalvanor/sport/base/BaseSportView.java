/*
 * A View subclass that calls initView from its constructor and returns rootView from getView.
 * rootView stays null unless initView sets it.
 */
package com.zalvanor.sport.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.List;

public abstract class BaseSportView<T> extends View {
    protected View rootView;

    protected Context context;

    abstract public void initView();

    abstract public void initData(boolean isFirst);

    public abstract List<T> getData();

    public BaseSportView(Context context) {
        super(context);
        this.context = context;
        // initView runs before any subclass constructor body, so subclass fields are still
        // uninitialized at this point.
        initView();
    }

    public View getView() {

        return rootView;

    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
