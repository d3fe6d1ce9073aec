/*
 * Inflates its layout into itself and keeps the icon, title and badge views. It recolours the icon
 * and title whenever its selected state changes.
 */
package com.zalvanor.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvanor.R;

/**
 * One tab of the BottomBar: icon, title and an unread badge. The selected tab shows its icon and
 * title in the primary colour, the others in grey.
 */
public class BottomBarTab extends FrameLayout {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mUnread;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        inflate(context, R.layout.view_bottom_bar_tab, this);
        mIcon = findViewById(R.id.tab_icon);
        mTitle = findViewById(R.id.tab_title);
        mUnread = findViewById(R.id.tab_unread);
        mIcon.setImageResource(icon);
        mTitle.setText(title);
        // Every tab starts in grey, unselected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // SRC_IN tints every opaque pixel of the icon with the one colour, so the icon's own
        // colours are not shown.
        int color = getResources().getColor(selected ? R.color.colorPrimary : R.color.gray2);
        mIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTitle.setTextColor(color);
    }

    /**
     * Shows count on the badge; 0 or less hides it.
     */
    public void setUnreadCount(int count) {
        // Counts above 99 read "99+", so 150 shows "99+" and 7 shows "7".
        mUnread.setText(count > 99 ? "99+" : String.valueOf(count));
        mUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
