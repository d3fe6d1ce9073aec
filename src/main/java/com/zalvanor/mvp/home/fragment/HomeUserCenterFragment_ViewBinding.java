/*
 * Binds the views of HomeUserCenterFragment's user-center layout to the fragment's fields and
 * sends clicks on 25 of those views to the fragment's single view(View) method. The constructor
 * finds each view under the source root and casts it to the widget type the fragment declares. For
 * each clickable view it also keeps a private reference and attaches a Butter Knife debouncing
 * listener. unbind undoes all of this once: it nulls every fragment field, detaches every listener
 * and drops the references. A second call throws, because the target field doubles as the "still
 * bound" flag.
 */
package com.zalvanor.mvp.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zalvanor.R;

/**
 * Implements Unbinder so whoever creates the binding can release every field and listener it set
 * with one unbind call, without knowing the individual views.
 */
public class HomeUserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as "already cleared" and
     * throws rather than nulling the fragment's fields twice.
     */
    private HomeUserCenterFragment target;

    /**
     * Each of these 25 fields holds exactly one view that got a click listener below. Views that
     * only fill a fragment field are not kept here, since unbind clears them through target; these
     * are kept because unbind must reach the view itself to remove its listener.
     */
    private View view2131297219;
    private View view2131297222;
    private View view2131296626;
    private View view2131296635;
    private View view2131296636;
    private View view2131296637;
    private View view2131296638;
    private View view2131296639;
    private View view2131296640;
    private View view2131296641;
    private View view2131296642;
    private View view2131296627;
    private View view2131296628;
    private View view2131296629;
    private View view2131296632;
    private View view2131296633;
    private View view2131296630;
    private View view2131296634;
    private View view2131296305;
    private View view2131297174;
    private View view2131297175;
    private View view2131297176;
    private View view2131296631;
    private View view2131296727;
    private View view2131296691;

    /**
     * target is the fragment whose fields are filled, source is the already inflated root that
     * every id is searched under; the local view is reused for each lookup that needs both a field
     * and a listener.
     */
    public HomeUserCenterFragment_ViewBinding(final HomeUserCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not a
        // TextView, and the quoted text names the field in that error, so a layout missing any of
        // these ids fails here at bind time instead of at first use.
        target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        // Views that are both a field and a click source are found once as a plain View and then
        // cast, so the same instance is stored in the fragment, in the private reference and gets
        // the listener; the description mentions both uses for the error message.
        view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'view'");
        target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
        view2131297219 = view;
        // The listener hands clicks to doClick through Butter Knife's debouncing, so a rapid
        // second tap is dropped instead of calling view twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same target.view(v), so the fragment can
                // only tell the sources apart by v, for example by its id. The anonymous class
                // captures the final parameter target, not this.target, which is why unbind must
                // remove the listener to let go of the fragment.
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_img, "field 'vipImg' and method 'view'");
        target.vipImg = Utils.castView(view, R.id.vip_img, "field 'vipImg'", ImageView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        target.msgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msgCount'", TextView.class);
        target.vipGrade = Utils.findRequiredViewAsType(source, R.id.vip_grade, "field 'vipGrade'", TextView.class);
        target.vipGive = Utils.findRequiredViewAsType(source, R.id.vip_give, "field 'vipGive'", TextView.class);
        target.vipInfoLayout = Utils.findRequiredViewAsType(source, R.id.vip_info_layout, "field 'vipInfoLayout'", LinearLayout.class);
        // Looked up without a type, so vipLine may be any View subclass in the layout.
        target.vipLine = Utils.findRequiredView(source, R.id.vip_line, "field 'vipLine'");
        target.vipNext = Utils.findRequiredViewAsType(source, R.id.vip_next, "field 'vipNext'", TextView.class);
        target.upVipNeed = Utils.findRequiredViewAsType(source, R.id.up_vip_need, "field 'upVipNeed'", TextView.class);
        // Each numbered row follows the same four steps: find, cast to RelativeLayout, remember
        // for unbind, attach the listener. The rows are bound in the order 1 to 12, 15, 16, 13,
        // 18; lookups are independent, so the order only decides which missing id is reported
        // first.
        view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'view'");
        target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RelativeLayout.class);
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'view'");
        target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'view'");
        target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", RelativeLayout.class);
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'view'");
        target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", RelativeLayout.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'view'");
        target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", RelativeLayout.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'view'");
        target.layout6 = Utils.castView(view, R.id.layout6, "field 'layout6'", RelativeLayout.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7, "field 'layout7' and method 'view'");
        target.layout7 = Utils.castView(view, R.id.layout7, "field 'layout7'", RelativeLayout.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout8, "field 'layout8' and method 'view'");
        target.layout8 = Utils.castView(view, R.id.layout8, "field 'layout8'", RelativeLayout.class);
        view2131296641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout9, "field 'layout9' and method 'view'");
        target.layout9 = Utils.castView(view, R.id.layout9, "field 'layout9'", RelativeLayout.class);
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout10, "field 'layout10' and method 'view'");
        target.layout10 = Utils.castView(view, R.id.layout10, "field 'layout10'", RelativeLayout.class);
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout11, "field 'layout11' and method 'view'");
        target.layout11 = Utils.castView(view, R.id.layout11, "field 'layout11'", RelativeLayout.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout12, "field 'layout12' and method 'view'");
        target.layout12 = Utils.castView(view, R.id.layout12, "field 'layout12'", RelativeLayout.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // layout15 and layout16 are bound before layout13, and unbind clears them in the same
        // sequence; keep the two lists in step when adding a row.
        view = Utils.findRequiredView(source, R.id.layout15, "field 'layout15' and method 'view'");
        target.layout15 = Utils.castView(view, R.id.layout15, "field 'layout15'", RelativeLayout.class);
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout16, "field 'layout16' and method 'view'");
        target.layout16 = Utils.castView(view, R.id.layout16, "field 'layout16'", RelativeLayout.class);
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout13, "field 'layout13' and method 'view'");
        target.layout13 = Utils.castView(view, R.id.layout13, "field 'layout13'", RelativeLayout.class);
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout18, "field 'layout18' and method 'view'");
        target.layout18 = Utils.castView(view, R.id.layout18, "field 'layout18'", RelativeLayout.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // Bound as a field only, with no listener and no private reference.
        target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", LinearLayout.class);
        // This id comes from com.yinhecity.R, not from com.zalvanor.R like every other id here.
        // Renaming or moving that resource has to be done in that package.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // agent_layout joins the shared click handler like the numbered rows, and is also exposed
        // to the fragment as agentLayout.
        view = Utils.findRequiredView(source, R.id.agent_layout, "field 'agentLayout' and method 'view'");
        target.agentLayout = Utils.castView(view, R.id.agent_layout, "field 'agentLayout'", RelativeLayout.class);
        view2131296305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // These four bindings only fill fields; clicks on them, if any, are not routed through
        // this class.
        target.yuebaolink = Utils.findRequiredViewAsType(source, R.id.yuebaolink, "field 'yuebaolink'", ImageView.class);
        target.changeLayout = Utils.findRequiredViewAsType(source, R.id.changeLayout, "field 'changeLayout'", FrameLayout.class);
        target.changeLine = Utils.findRequiredView(source, R.id.changeLine, "field 'changeLine'");
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        // A click-only binding: the description names no field and the fragment gets no reference
        // to this view, so it only ever sees it as v inside view.
        view = Utils.findRequiredView(source, R.id.tv_title1, "method 'view'");
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // Same click-only pattern as tv_title1; the three titles differ only by id.
        view = Utils.findRequiredView(source, R.id.tv_title2, "method 'view'");
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title3, "method 'view'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // Unlike the other numbered rows, layout14 gets no fragment field, so the fragment can
        // react to its clicks but cannot change the view through a field.
        view = Utils.findRequiredView(source, R.id.layout14, "method 'view'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // msg_count_layout is the clickable container, separate from msgCount, which is only the
        // text shown inside it and gets no listener.
        view = Utils.findRequiredView(source, R.id.msg_count_layout, "method 'view'");
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
        // Like the other click-only bindings, a missing logout id throws with only "method 'view'"
        // in the message, since there is no field to name.
        view = Utils.findRequiredView(source, R.id.logout, "method 'view'");
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.view(v);
            }
        });
    }

    /**
     * One-shot teardown: first the guard and the target reset, then the fragment fields, then the
     * listeners. Afterwards the fragment holds no views from this layout and no view holds a
     * listener pointing back to it.
     */
    @Override
    public void unbind() {
        // Read into a local before clearing the field, so the fragment can still be reached for
        // the nulling below.
        HomeUserCenterFragment target = this.target;
        // A second call lands here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the object already counts as unbound while the
        // rest of the method runs.
        this.target = null;

        // Nulls all 35 fields the constructor assigned, including the listener-backed ones such as
        // vip and the layouts. Any field added to the constructor needs a matching line here, or
        // the fragment keeps that view after unbinding.
        target.userName = null;
        target.balance = null;
        target.userIcon = null;
        target.vip = null;
        target.vipImg = null;
        target.msgCount = null;
        target.vipGrade = null;
        target.vipGive = null;
        target.vipInfoLayout = null;
        target.vipLine = null;
        target.vipNext = null;
        target.upVipNeed = null;
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.layout4 = null;
        target.layout5 = null;
        target.layout6 = null;
        target.layout7 = null;
        target.layout8 = null;
        target.layout9 = null;
        target.layout10 = null;
        target.layout11 = null;
        target.layout12 = null;
        target.layout15 = null;
        target.layout16 = null;
        target.layout13 = null;
        target.layout18 = null;
        target.transactionLayout = null;
        target.multipleStatusView = null;
        target.agentLayout = null;
        target.yuebaolink = null;
        target.changeLayout = null;
        target.changeLine = null;
        target.text1 = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // the fragment. Leaving it on the view would keep the fragment reachable from the view
        // tree even after the fields are nulled.
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296305.setOnClickListener(null);
        view2131296305 = null;
        // The six click-only views from tv_title1 onward are reachable only through these private
        // fields, so this is the single place their listeners can be removed.
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        // The last of the 25 detach steps, matching the last listener the constructor set; the
        // count here must stay equal to the number of listener fields.
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
    }
}
