/*
 * Runs fetchData at most once for each view the fragment creates. That happens only when the view
 * exists, the fragment is marked visible to the user and it is not hidden. Each of the three
 * callbacks that can change one of these conditions checks again. Destroying the view resets both
 * flags, so a recreated view fetches again.
 */
package com.zalvanor.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId() and binds its views, runs initView and
 * initData once the view exists, and fetchData() the first time the fragment is seen.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private boolean isViewCreated;
    private boolean isDataFetched;

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public void fetchData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This casts the host to Activity, so a host context that is not an Activity would throw
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(savedInstanceState);
        // The flag is set only after initView and initData, so fetchData always finds the views
        // ready.
        isViewCreated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; prepareFetchData then does nothing, and
        // onViewCreated checks again later.
        prepareFetchData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Both flags are reset, so the next onViewCreated fetches again instead of showing an
        // empty view.
        isDataFetched = false;
    }

    private void prepareFetchData() {
        // For example, a page built off screen in a pager has getUserVisibleHint false, so it
        // waits; when it is swiped in and the hint becomes true, it fetches once, and swiping back
        // and forth later does not fetch again.
        if (isViewCreated && !isDataFetched && getUserVisibleHint() && !isHidden()) {
            isDataFetched = true;
            fetchData();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
