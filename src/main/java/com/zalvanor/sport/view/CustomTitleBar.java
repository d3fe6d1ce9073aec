/*
 * Title bar that inflates the sport action layout into itself and routes taps on its four
 * clickable views. The back view finishes the hosting Activity. The title, kind-selector and
 * history views forward to listeners set by the caller, each ignored while null. setPlayWay and
 * getTitle write and read the title text, and setSportVisible swaps play_name with the llSport
 * block.
 */
package com.zalvanor.sport.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.sport.face.MyCustomClickListener;

public class CustomTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Each listener serves one forwarding view: this one the title, the next two the history and
     * kind-selector icons, all set through the setters below.
     */
    private MyCustomClickListener myCustomClickListener;
    private MyCustomClickListener historyListener;
    private MyCustomClickListener selectKindListener;
    private Context context;
    TextView tvBack;
    TextView play_name;
    TextView tvTitle;
    ImageView ivSelectKind;
    ImageView ivBettingHistory;
    LinearLayout llSport;
    public CustomTitleBar(Context context) {
        super(context);
        this.context=context;
        // attachToRoot true puts the layout's views directly under this RelativeLayout, which is
        // where findViewById in onFinishInflate looks.
        LayoutInflater.from(context).inflate(R.layout.betting_sport_action_layout, this, true);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.betting_sport_action_layout, this, true);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.betting_sport_action_layout, this, true);
    }

    /**
     * Child views are bound only here, so setPlayWay, getTitle and setSportVisible need this to
     * have run, as it does when the bar is declared in an XML layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The back and title ids come from com.yinhecity.R and the rest from com.zalvanor.R. All
        // of them must exist in the inflated layout, or the setOnClickListener calls below throw.
        tvBack = (TextView) findViewById(com.yinhecity.R.id.lt_main_title_left);
        tvTitle = (TextView) findViewById(com.yinhecity.R.id.select_play);
        this.play_name=findViewById(R.id.play_name);
        ivSelectKind=findViewById(R.id.ivSelectKind);
        ivBettingHistory=findViewById(R.id.ivBettingHistory);
        llSport=findViewById(R.id.llSport);
        tvBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ivSelectKind.setOnClickListener(this);
        ivBettingHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.yinhecity.R.id.lt_main_title_left:
                ((Activity)getContext()).finish();
                break;
            case com.yinhecity.R.id.select_play:
                if (myCustomClickListener != null) {
                    myCustomClickListener.onClick(view);
                }
                break;
            case R.id.ivSelectKind:
                if(selectKindListener!=null){
                    selectKindListener.onClick(view);
                }
                break;
            case R.id.ivBettingHistory:
                if(historyListener!=null){
                    historyListener.onClick(view);
                }
                break;
        }
    }

    public void setMyCustomClickListener(MyCustomClickListener myCustomClickListener) {
        this.myCustomClickListener = myCustomClickListener;
    }
    public void setSelectKindListener(MyCustomClickListener selectKindListener) {
        this.selectKindListener = selectKindListener;
    }
    public void setHistoryListener(MyCustomClickListener historyListener) {
        this.historyListener = historyListener;
    }

    public void setPlayWay(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        // Returns whatever the title view currently shows, including text set by setPlayWay.
        return tvTitle.getText().toString();
    }

    public void setSportVisible(boolean visible){
        // true shows llSport and hides play_name, and false does the reverse, so exactly one of
        // the two is visible.
        if(visible){
            play_name.setVisibility(GONE);
            llSport.setVisibility(VISIBLE);
        }else {
            play_name.setVisibility(VISIBLE);
            llSport.setVisibility(GONE);
        }
    }
}
