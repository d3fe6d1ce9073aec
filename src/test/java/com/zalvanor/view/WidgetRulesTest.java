/*
 * Robolectric tests that drive widget views directly through clicks, raw touch events and public
 * setters, then check the views' state and the callbacks they report. A bare Activity rebuilt
 * before each test serves as the Context for every view. The two tag tests share a helper that
 * builds a three-tag layout and appends every selection set the layout reports to a list. The
 * list's length therefore counts the reports, and each entry is the selection at that moment. The
 * float button and pager tests first give their views a window and fixed sizes, since drag
 * positions and layout heights only mean something on an attached, measured view.
 */
package com.zalvanor.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.view.floatview.DragFloatActionButton;
import com.zalvanor.view.flowlayout.FlowLayout;
import com.zalvanor.view.flowlayout.TagAdapter;
import com.zalvanor.view.flowlayout.TagFlowLayout;
import com.zalvanor.view.flowlayout.TagView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the shared widgets that the screens rest on: tag selection limits (play menus, amount
 * tags), the home tab bar's callbacks, the float button's tap versus drag, the pager's height.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest extends AppTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so tests that call
        // setContentView attach their views to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Tags "10", "20" and "50" sit at child positions 0, 1 and 2, and the tests click them by
     * those indices.
     */
    private TagFlowLayout tags(List<Set<Integer>> reports) {
        TagFlowLayout layout = new TagFlowLayout(activity, null);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("10", "20", "50")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        });
        // Each set passed to the select listener is kept in order, and the tests read earlier
        // entries after later clicks, expecting them to hold their old contents.
        layout.setOnSelectListener(reports::add);
        return layout;
    }

    private boolean checked(TagFlowLayout layout, int i) {
        // Each child is cast to TagView, which holds the checked state, so the layout must wrap
        // every adapter view in one or this throws ClassCastException.
        return ((TagView) layout.getChildAt(i)).isChecked();
    }

    @Test
    public void singleChoiceTagsKeepOneSelectedAndMoveIt() {
        List<Set<Integer>> reports = new ArrayList<>();
        TagFlowLayout layout = tags(reports);
        // With a minimum of one selection, the second click on tag 0 below must leave it checked
        // rather than clear it, and must send no report.
        layout.setMinSelectCount(1);
        layout.getChildAt(0).performClick();
        layout.getChildAt(0).performClick();
        assertTrue(checked(layout, 0));
        // Only the first click reported, so a refused deselect is silent.
        assertEquals(1, reports.size());
        // Clicking another tag moves the single selection: tag 0 is cleared and tag 2 set, in one
        // report that holds only index 2.
        layout.getChildAt(2).performClick();
        assertFalse(checked(layout, 0));
        assertTrue(checked(layout, 2));
        assertEquals(Arrays.asList(0, 2), Arrays.asList(reports.get(0).iterator().next(), reports.get(1).iterator().next()));
        assertEquals(1, reports.get(1).size());

        ((TagAdapter<?>) layout.getAdapter()).setSelectedList(1);
        // The adapter call just above moves the mark from tag 2 to tag 1 without a report, so the
        // count stays at 2 and a programmatic selection does not reach the listener.
        assertTrue(checked(layout, 1));
        assertFalse(checked(layout, 2));
        assertEquals(2, reports.size());
    }

    @Test
    public void multiChoiceTagsStopAtTheMaximum() {
        List<Set<Integer>> reports = new ArrayList<>();
        TagFlowLayout layout = tags(reports);
        // With two tags selected, the third click is refused, so tag 2 stays unchecked and no
        // third report arrives.
        layout.setMaxSelectCount(2);
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(2).performClick();
        assertFalse(checked(layout, 2));
        assertEquals(2, reports.size());
        // Unchecking tag 0 is still allowed and reports the remaining set {1}; it is the third
        // report, at index 2.
        layout.getChildAt(0).performClick();
        assertEquals(1, reports.get(2).size());
        assertTrue(reports.get(2).contains(1));
    }

    @Test
    public void bottomBarInterceptBlocksAndSelectionIsReported() {
        BottomBar bar = new BottomBar(activity, null);
        bar.addItem(new BottomBarTab(activity, R.mipmap.sy_nor, "首页"))
                .addItem(new BottomBarTab(activity, R.mipmap.kjdt_nor, "开奖公告"))
                .addItem(new BottomBarTab(activity, R.mipmap.grzx_nor, "个人中心"));
        // Tab 0 starts as current, so the later switch reports 0 as the previous position.
        bar.setCurrentItem(0);
        List<String> calls = new ArrayList<>();
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                calls.add("selected " + position + " from " + prePosition);
            }

            @Override
            public boolean onInterceptTouchEvent(int position) {
                // Returning true blocks the tab: a click on tab 2 leaves tab 0 current and fires
                // none of the other callbacks.
                return position == 2;
            }

            @Override
            public void onTabUnselected(int position) {
                calls.add("unselected " + position);
            }

            @Override
            public void onTabReselected(int position) {
                calls.add("reselected " + position);
            }
        });
        bar.getItem(2).performClick();
        assertEquals(0, bar.getCurrentItemPosition());
        // The first click on tab 1 unselects 0 and then selects 1, in that order; the second click
        // on the now current tab gives only a reselect.
        bar.getItem(1).performClick();
        bar.getItem(1).performClick();
        assertEquals(Arrays.asList("unselected 0", "selected 1 from 0", "reselected 1"), calls);
        assertTrue(bar.getItem(1).isSelected());
        assertFalse(bar.getItem(0).isSelected());

        // The badge lives inside the tab's own view: a count of 3 shows "3", and 0 hides it with
        // GONE rather than INVISIBLE.
        TextView badge = bar.getItem(2).findViewById(R.id.tab_unread);
        bar.getItem(2).setUnreadCount(3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        bar.getItem(2).setUnreadCount(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /**
     * Builds a one-pointer event at view-local x, y with down time and event time both set to now.
     * The event goes straight to the view and is then recycled, because obtain draws it from a
     * shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void floatButtonClicksOnTapButNotAfterADrag() {
        FrameLayout parent = new FrameLayout(activity);
        // The button is built under the app's AppTheme style rather than the plain activity's own
        // theme.
        DragFloatActionButton button = new DragFloatActionButton(new ContextThemeWrapper(activity, R.style.AppTheme), null);
        parent.addView(button, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent, new ViewGroup.LayoutParams(1000, 1000));
        // Measuring and laying out by hand gives the button its 100 x 100 bounds at 0, 0 before
        // any touch, so the drag below starts from a known position.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        // A one-element array lets the lambda count clicks.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);

        touch(button, MotionEvent.ACTION_DOWN, 50, 50);
        touch(button, MotionEvent.ACTION_UP, 50, 50);
        // Idling the main looper runs any click posted by the touch handling before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);

        touch(button, MotionEvent.ACTION_DOWN, 50, 50);
        // A drag from 50,50 to 250,350 moves the finger by 200 across and 300 down. The button's
        // top-left corner moves by the same amount, from 0,0 to 200,300, and no click is counted.
        touch(button, MotionEvent.ACTION_MOVE, 250, 350);
        touch(button, MotionEvent.ACTION_UP, 250, 350);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        assertEquals(200f, button.getX(), 0.01);
        assertEquals(300f, button.getY(), 0.01);
    }

    @Test
    public void pagerTakesTheHeightOfTheRegisteredPage() {
        CustomViewPager pager = new CustomViewPager(activity, null);
        activity.setContentView(pager, new ViewGroup.LayoutParams(500, 10));
        // With no page registered for position 0, the height keeps the 10 it was given.
        pager.resetHeight(0);
        assertEquals(10, pager.getLayoutParams().height);
        View page = new View(activity);
        page.setMinimumHeight(240);
        // Once a plain View with a minimum height of 240 is registered as page 0, resetting takes
        // that page's height, 240, into the pager's layout params.
        pager.setObjectForPosition(page, 0);
        pager.resetHeight(0);
        assertEquals(240, pager.getLayoutParams().height);
    }
}
