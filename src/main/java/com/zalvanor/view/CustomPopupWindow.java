/*
 * Wraps PopupWindow so that a layout resource is inflated once and becomes the window's content,
 * with a fixed size, focus, a transparent background, an animation and clipping turned off. On API
 * 21 and above, reflection makes the window lay out over the whole screen. Callers then fetch
 * child views through a cache, mark views that dismiss the window on click, or dismiss it on
 * touches above or below a chosen child. On API 24 and above, showAsDropDown resizes the height to
 * the space below the anchor before showing.
 */
package com.zalvanor.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalvanor.R;

import java.lang.reflect.Field;

public class CustomPopupWindow extends PopupWindow {
    //本类记录弹出窗口的View,并传递给所有的继承类
    protected View mPopupView;
    //弹出窗口所用的context
    protected Context mContext;
    //弹出窗口的宽
    private int width;
    //弹出窗口的高
    private int height;
    //将查找过的View存下来，避免每次都重新查找.
    private SparseArray<View> mViews;


    /**
     * The constructor must inflate the layout before setPopupWindow runs, because setPopupWindow
     * installs mPopupView and reads the width and height fields assigned just above.
     */
    public CustomPopupWindow(Context mContext, int layoutId, int width, int height) {
        super(mContext);
        this.mContext = mContext;
        this.width = width;
        this.height = height;
        mViews = new SparseArray<View>();
        //加载弹出窗口的布局
        initView(layoutId);
        //对popupWindow的属性设置
        setPopupWindow();
    }

    private void setPopupWindow() {
        setContentView(mPopupView);
        //设置floatwindow的宽
        setWidth(width);
        //设置Floatwiindow的高
        setHeight(height);
        //可以获取焦点
        setFocusable(true);
        //设置背景为透明
        setBackgroundDrawable(new ColorDrawable(0));
        //设置弹出窗口动画
        setAnimationStyle(R.style.mypopwindow_anim_style);
        //允许弹出窗口超出屏幕边界
        setClippingEnabled(false);
        //5.0以上让弹出窗口在整个屏幕内布局
        if (Build.VERSION.SDK_INT >= 21) {
            //利用反射拿出私有变量
            Field field;
            try {
                // If the private field is missing or not writable, the exception is only printed
                // and the window keeps its default layout.
                field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView(int layoutId) {
        // With a null parent, the root's XML layout params are not applied, so the size comes only
        // from setWidth and setHeight.
        mPopupView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    /**
     * 外部点击隐藏窗口
     * 暴露出jie口,使用id号设置有效的可点击View
     *
     * @param id 有效区域View的id，在其上下范围之外按下时隐藏窗口
     */
    public void setOutSideDismiss(final int id) {
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured in the child's parent, while event.getY is relative to
                // mPopupView, so the band matches only for a direct child of the root.
                int top = mPopupView.findViewById(id).getTop();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // With top 100 and height 300, a press at y 50 or y 450 dismisses the
                        // window, while y 250 does not; x is never checked.
                        if (event.getY() < top || event.getY() > mPopupView.findViewById(id).getHeight() + top) {
                            dismiss();
                        }
                        break;
                }
                // Returning false leaves the touch to other handlers.
                return false;
            }
        });
    }

    /**
     * 通过viewId得到View，如果存在就使用，如果不存在，就findView一下
     *
     * @param vewId View的id
     * @return 对应的View
     */
    public View getView(int vewId) {
        // A view that is not found is cached as null, so each later call searches the layout
        // again.
        View view = mViews.get(vewId);
        if (view == null) {
            view = mPopupView.findViewById(vewId);
            mViews.put(vewId, view);
        }
        return view;
    }

    /**
     * 得到当前的View
     *
     * @return 弹出窗口的根View
     */
    public View getRootView() {
        return mPopupView;
    }

    /**
     * 点击View隐藏
     *
     * @param viewId 点击后隐藏窗口的View的id
     */
    public void setClickDismiss(int viewId) {
        View view = getView(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 兼容7.0以上
     *
     * @param anchor 锚点View
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            //判断是否是android 7.0系统
            Rect rect = new Rect();
            //将显示的区域写入rect
            anchor.getGlobalVisibleRect(rect);
            //设置popWindow的显示高度
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        //父类显示的方法
        super.showAsDropDown(anchor);
    }
}
