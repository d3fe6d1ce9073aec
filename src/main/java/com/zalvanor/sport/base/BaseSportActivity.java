/*
 * Runs the football or basketball betting screen and handles placing a bet. The sport flag from
 * the intent picks a bundled JSON resource of play parameters, and the screen builds one
 * SportBettingView page per day tab in a ViewPager. The play chosen on each tab is remembered in
 * playMenuIndexMap, keyed by the tab title. A tap on an odds cell arrives as a
 * SportBettingFirstEvent on EventBus and opens a popup where the stake is entered. The bet is sent
 * through BettingUtils with the presenter, which reports back through the ISportBettingView
 * callbacks. initView must finish building paramsBean, showList, dayList and viewList before page
 * changes, menu selections or bets can run, since those all index into these shared lists.
 */
package com.zalvanor.sport.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.zalvanor.R;
import com.zalvanor.betting.bean.BettingResultBean;
import com.zalvanor.chat.ShareUtil;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.sport.adapter.PeiLvAdapter;
import com.zalvanor.sport.adapter.SportKindAdapter;
import com.zalvanor.sport.adapter.VPBaseAdapter;
import com.zalvanor.sport.baseview.ISportBettingView;
import com.zalvanor.sport.bean.RequestParamsBean;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.bean.SportMatchBean;
import com.zalvanor.sport.event.SportBettingFirstEvent;
import com.zalvanor.sport.face.MyCustomClickListener;
import com.zalvanor.sport.presenter.SportBettingPresent;
import com.zalvanor.sport.utils.BettingUtils;
import com.zalvanor.sport.utils.DataUtils;
import com.zalvanor.sport.utils.WindowUtils;
import com.zalvanor.sport.view.CustomTitleBar;
import com.zalvanor.sport.vpview.SportBettingView;
import com.zalvanor.view.CustomPopupWindow;
import com.zalvanor.view.NoScrollViewPager;
import com.zalvanor.view.flowlayout.FlowLayout;
import com.zalvanor.view.flowlayout.TagAdapter;
import com.zalvanor.view.flowlayout.TagFlowLayout;
import com.zalvanor.view.flowlayout.TagView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSportActivity extends BaseActivity implements ISportBettingView {

	/**
	 * Values of the sportFlag intent extra. initView treats 0 as nothing to load, FOOTBALL as the
	 * football resource and request, and any other non-zero value as basketball.
	 */
	public static final int FOOTBALL      = 1;
	public static final int BASKETBALL    = 2;
	/**
	 * Static, so it is shared by every launch call. It holds the time of the last accepted launch
	 * and is used to drop repeated taps.
	 */
	public static       long startitme;
	/**
	 * Read from the "sportFlag" extra, and 0 when that extra is absent.
	 */
	private             int  sportFlag;
	@BindView(R.id.vpSport)
	NoScrollViewPager vpSport;
	@BindView(R.id.titleBar)
	CustomTitleBar    titleBar;
	@BindView(R.id.tabSport)
	TabLayout         tabSport;
	@BindView(R.id.play_way_menu)
	LinearLayout      play_way_menu;
	@BindView(R.id.tagPlayMenu)
	TagFlowLayout     tagPlayMenu;
	@BindView(R.id.rlRoot)
	RelativeLayout    rlRoot;
	@BindView(R.id.dismiss)
	LinearLayout      dismiss;
	/**
	 * 所有玩法参数
	 */
	private RequestParamsBean                               paramsBean;
	/**
	 * 底部选择筛选游戏项目
	 */
	private List<SportMatchBean>                            kindList;
	private SportKindAdapter                                kindAdapter;
	private TagAdapter<RequestParamsBean.DataBean>          playMenuAdapter;
	/**
	 * 玩法菜单列表
	 */
	private List<RequestParamsBean.DataBean>                showList;
	/**
	 * 日期选项
	 */
	private List<String>                                    dayList;
	private List<BaseSportView>                             viewList;
	/**
	 * Maps a key to an index into showList. Page and menu code use day tab titles from dayList as
	 * keys, and the bet button reads the entry for the current tab to pick its request params.
	 */
	private HashMap<String, Integer>                        playMenuIndexMap = new HashMap<>();
	private VPBaseAdapter                                   vpBaseAdapter;
	private SportBettingPresent                             mPresenter;
	/**
	 * 下注窗口
	 */
	CustomPopupWindow bettingWindow;

	private LoadingDailog loadingDailog;

	/**
	 * Formats winnings with two decimals and at least one digit before the point. For example, 10
	 * × 1.85 gives "18.50" and 0.5 gives "0.50".
	 */
	DecimalFormat df = new DecimalFormat("########0.00");

	/**
	 * Ignores a call made less than 500 ms after the previous accepted one. The timestamp is
	 * updated even when a logged-out user is sent to the login screen instead of this activity.
	 */
	public static void launch(Context context, int sportFlag) {
		if (System.currentTimeMillis() - startitme < 500) {
			return;
		}
		startitme = System.currentTimeMillis();
		if (!UserInfo.getInstance().isLogin()) {
			LoginActivity.startLogin(context);
		} else {
			Intent intent = new Intent(context, BaseSportActivity.class);
			intent.putExtra("sportFlag", sportFlag);
			context.startActivity(intent);
		}
	}

	@Override
	protected int getlayout() {
		return R.layout.activity_base_sport;
	}

	@OnClick({R.id.dismiss})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.dismiss:
				play_way_menu.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Matches the register call in initView, so events stop reaching a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void getBalanceSuccess(String balance) {

	}

	@Override
	public void getBalanceError(String message) {
		showToast(message);
	}

	/**
	 * Hides the loading dialog opened by the bet button, then offers the share flow only when the
	 * response reports no share yet.
	 */
	@Override
	public void bettingSuccess(BettingResultBean bettingResponse) {
		if (loadingDailog != null && loadingDailog.isShowing()) {
			loadingDailog.dismiss();
		}
		//如果没有分享，则弹分享
		if (!bettingResponse.isShare()) {
			ShareUtil.shareSportBetting(this);
		}
	}

	/**
	 * A failed request also hides the loading dialog before the message is shown.
	 */
	@Override
	public void requestFailed(String message) {
		if (loadingDailog != null && loadingDailog.isShowing()) {
			loadingDailog.dismiss();
		}
		showToast(message);
	}

	/**
	 * Keeps the same kindList object and refills it in place. An adapter already built over this
	 * list is only notified, and the first response creates the adapter.
	 */
	@Override
	public void getLeagueMatches(List<SportMatchBean> matchList) {
		if (kindList == null) {
			kindList = new ArrayList<>();
		} else {
			kindList.clear();
		}
		kindList.addAll(matchList);
		if (kindAdapter == null) {
			kindAdapter = new SportKindAdapter(BaseSportActivity.this, kindList);
		} else {
			kindAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Measures keyboard height on every layout pass as the screen height minus the bottom of
		// the visible frame, then lifts the betting panel by that amount. For example, height 1920
		// and r.bottom 1100 give 820; with a 120 px navigation bar the bottom margin becomes 700.
		rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				//获取当前界面可视部分
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				//获取屏幕的高度
				int screenHeight = getWindow().getDecorView().getRootView().getHeight();
				//此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
				int heightDifference = screenHeight - r.bottom;
				if (bettingWindow != null) {
					RelativeLayout rlBetting = (RelativeLayout) bettingWindow.getView(R.id.rlBetting);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBetting.getLayoutParams();
					if (heightDifference > 0) {
						//获取底部导航栏的高度
						if (WindowUtils.hasNavBar(BaseSportActivity.this)) {
							int navigationHeight = WindowUtils.getNavigationBarHeight(BaseSportActivity.this);
							// When the difference is smaller than the navigation bar, the margin
							// is left unchanged. It is reset to 0 only when the difference is not
							// positive.
							if (heightDifference >= navigationHeight) {
								layoutParams.bottomMargin = heightDifference - navigationHeight;
							}
						} else {
							layoutParams.bottomMargin = heightDifference;
						}
					} else {
						layoutParams.bottomMargin = 0;
					}
					rlBetting.setLayoutParams(layoutParams);
				}

			}
		});
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Order matters here: EventBus registration and presenter attachment come first, so
		// callbacks and events can be handled before the pages load.
		sportFlag = getIntent().getIntExtra("sportFlag", 0);
		EventBus.getDefault().register(this);
		mPresenter = SportBettingPresent.newInstance();
		mPresenter.attachView(this);
		mPresenter.getLeagueMatches(this, sportFlag == FOOTBALL ? "football" : "basketball");
		titleBar.setSportVisible(true);
		// 查看下注记录
		titleBar.setHistoryListener(new MyCustomClickListener() {
			@Override
			public void onClick(View view) {
				SportsRecordActivity.start(BaseSportActivity.this);
			}
		});
		// 游戏类型筛选
		titleBar.setSelectKindListener(new MyCustomClickListener() {
			@Override
			public void onClick(View view) {
				showGameKindWindow();
			}
		});
		// 切换玩法菜单
		titleBar.setMyCustomClickListener(new MyCustomClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the play menu. The tag adapter is built lazily on first open, with
				// exactly one tag selectable.
				if (play_way_menu.getVisibility() != View.VISIBLE) {
					play_way_menu.setVisibility(View.VISIBLE);
					if (playMenuAdapter == null) {
						tagPlayMenu.setMinSelectCount(1);
						tagPlayMenu.setMaxSelectCount(1);
						initPlayMenuAdapter();
					}
				} else {
					play_way_menu.setVisibility(View.GONE);
				}

			}
		});

		// With no sport flag, nothing is parsed and no pages are built, so later code that indexes
		// viewList or showList has nothing to work on.
		if (sportFlag == 0) {
			return;
		}

		if (sportFlag == FOOTBALL) {
			paramsBean = JSON.parseObject(DataUtils.getRaw(this, R.raw.footballbettingparams), RequestParamsBean.class);
		} else {
			paramsBean = JSON.parseObject(DataUtils.getRaw(this, R.raw.basketballbettingparams), RequestParamsBean.class);
		}
		// If the resource cannot be parsed into a bean, the screen stays without pages.
		if (paramsBean == null) {
			return;
		}

		if (showList == null) {
			showList = new ArrayList<>();
		}
		// The outer list of paramsBean data holds one group of plays per tab position. Group 0
		// belongs to the first tab, and showPlayMenu swaps in the group for the current page.
		showList.addAll(paramsBean.getData().get(0));
		titleBar.setPlayWay(showList.get(0).getShowName());
		playMenuIndexMap.put(showList.get(0).getShowName(), 0);
		initViewPager();

	}


	/**
	 * Delivered on the main thread because it builds and shows a popup window.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SportBettingFirstEvent event) {
		showBettingWindow(event.getView(), event.getDataBean().getOddsArray().get(event.getPosition()),
		                  event.getDataBean(), event.getBettingInfoAdapter(), event.getGamesBean());
	}

	/**
	 * 点击赔率后显示投注窗口
	 *
	 * @param view
	 * @param bettingBean
	 * @param oddsBean
	 * @param peiLvAdapter
	 */
	private void showBettingWindow(View view,
	                               final SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean.OddsArrayBean bettingBean,
	                               final SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean oddsBean,
	                               final PeiLvAdapter peiLvAdapter,
	                               final SportBettingInfoBean.DataBean.GamesBean gamesBean) {
		// A single betting window is reused while it is open. Its dismiss listener sets the field
		// back to null, so the next odds tap creates a fresh window with fresh listeners.
		if (bettingWindow == null) {
			bettingWindow = new CustomPopupWindow(BaseSportActivity.this, R.layout.layout_sport_betting_window,
			                                      WindowManager.LayoutParams.MATCH_PARENT,
			                                      WindowManager.LayoutParams.MATCH_PARENT);
		}
		bettingWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		bettingWindow.setOutSideDismiss(R.id.rlBetting);
		bettingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Dismissing clears the highlight on the tapped odds cell and redraws its adapter.
				bettingBean.setSelect(false);
				if (peiLvAdapter != null) {
					peiLvAdapter.notifyDataSetChanged();
				}
				bettingWindow = null;
			}
		});
		TextView tvTitle = (TextView) bettingWindow.getView(R.id.tvBettingTitle);
		TextView tvContent = (TextView) bettingWindow.getView(R.id.tvBettingContent);
		tvTitle.setText(oddsBean.getTitle());
		tvContent.setText(bettingBean.getName() + "@" + bettingBean.getOdds());
		final TextView tvWinMoney = (TextView) bettingWindow.getView(R.id.tvWinMoney);
		final EditText etBettingMoney = (EditText) bettingWindow.getView(R.id.etBettingMoney);
		// Limits the keyboard to digits and a decimal point.
		etBettingMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		etBettingMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows stake × odds. For example, "10" at odds "1.85" shows 18.50, and text that
				// does not parse, such as ".", counts as 0 and shows 0.00.
				if (s.length() > 0) {
					double inputMoney = parseMoney(s.toString());
					tvWinMoney.setText(df.format(inputMoney * Double.valueOf(bettingBean.getOdds())).toString());
				} else {
					tvWinMoney.setText("0.00");
				}
			}
		});
		ImageView ivBettingExplain = (ImageView) bettingWindow.getView(R.id.ivBettingExplain);
		ivBettingExplain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WindowUtils.showExplainWindow(BaseSportActivity.this, view, null,
				                              "接受赔率变动", getResources().getString(R.string.peilv_change), 1, null);
			}
		});
		final ImageView ivPeilv = (ImageView) bettingWindow.getView(R.id.ivPeilv);
		ivPeilv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap sets the odds-change flag and swaps the icon. Once the flag is
				// set, a tap opens an explanation window instead, given the icon and the bean.
				if (bettingBean.isPeilvChanged()) {
					WindowUtils.showExplainWindow(BaseSportActivity.this, view, ivPeilv,
					                              "不接受赔率下降", getResources().getString(R.string.not_agree_peilv_change),
					                              2, bettingBean);
				} else {
					bettingBean.setPeilvChanged(true);
					ivPeilv.setImageResource(R.mipmap.peilv_select);
				}
			}
		});

		final TextView tvBetting = (TextView) bettingWindow.getView(R.id.tvBetting);
		tvBetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rejects an empty stake and any text that parseMoney turns into 0, which covers
				// unparsable input.
				if (TextUtils.isEmpty(etBettingMoney.getText().toString()) || parseMoney(etBettingMoney.getText().toString()) == 0) {
					showToast("投注金额不能为0");
				} else {
					// The loading dialog is built once and reused. It can be cancelled, including
					// by touching outside it.
					if (loadingDailog == null) {
						LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(BaseSportActivity.this)
								.setMessage("下注中...")
								.setCancelable(true)
								.setCancelOutside(true);
						loadingDailog = loadBuilder.create();
					}
					loadingDailog.show();

					// The request params come from the current tab title, then its remembered
					// index in playMenuIndexMap, then that entry of showList. The map must
					// therefore hold an entry for the current tab.
					BettingUtils.sportBetting(BaseSportActivity.this, gamesBean,
					                          BettingUtils.createSportBettingBean(etBettingMoney.getText().toString(), bettingBean),
					                          bettingBean.getName(), mPresenter, showList.get(playMenuIndexMap.get(dayList.get(vpSport.getCurrentItem()))).getRequestParams());

					// Dismissing here runs the dismiss listener, which clears the selection and
					// releases the window.
					bettingWindow.dismiss();
				}

			}
		});
	}


	/**
	 * Replaces the contents of showList with the play group for the current page, checks only the
	 * tag at index, and shows that play's name in the title bar. index must be valid for the new
	 * group.
	 */
	public void showPlayMenu(int index) {
		showList.clear();
		showList.addAll(paramsBean.getData().get(vpSport.getCurrentItem()));
		if (playMenuAdapter == null) {
			tagPlayMenu.setMinSelectCount(1);
			tagPlayMenu.setMaxSelectCount(1);
			initPlayMenuAdapter();
		} else {
			playMenuAdapter.notifyDataChanged();
			for (int i = 0; i < tagPlayMenu.getChildCount(); i++) {
				if (index == i) {
					((TagView) tagPlayMenu.getChildAt(i)).setChecked(true);
				} else {
					((TagView) tagPlayMenu.getChildAt(i)).setChecked(false);
				}
			}
		}
		titleBar.setPlayWay(showList.get(index).getShowName());
	}

	private void showGameKindWindow() {
		CustomPopupWindow kindWindow = new CustomPopupWindow(BaseSportActivity.this, R.layout.layout_sportkind_window,
		                                                     WindowManager.LayoutParams.MATCH_PARENT,
		                                                     WindowManager.LayoutParams.MATCH_PARENT);
		// Measures the title bar so the kind window opens right below it, at its on-screen top
		// plus its measured height.
		titleBar.measure(0, 0);
		int height = titleBar.getMeasuredHeight();
		int[] location = new int[2];
		titleBar.getLocationOnScreen(location);
		kindWindow.showAtLocation(titleBar, Gravity.NO_GRAVITY, 0, height + location[1]);
		kindWindow.setOutSideDismiss(R.id.llKindWindow);
		GridView gvGameKind = (GridView) kindWindow.getView(R.id.gvGameKind);
		if (kindList == null) {
			kindList = new ArrayList<>();
		}
		if (kindAdapter == null) {
			kindAdapter = new SportKindAdapter(BaseSportActivity.this, kindList);
		}
		gvGameKind.setAdapter(kindAdapter);
		gvGameKind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each tap flips one league's chosen flag.
				kindList.get(position).setChoose(!kindList.get(position).isChoose());
				kindAdapter.notifyDataSetChanged();
			}
		});
		final TextView tvChooseAll = (TextView) kindWindow.getView(R.id.tvChooseAll);
		final TextView tvChooseFan = (TextView) kindWindow.getView(R.id.tvChooseFan);
		tvChooseAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selects every league and highlights this button in red.
				tvChooseAll.setTextColor(Color.RED);
				tvChooseFan.setTextColor(ContextCompat.getColor(BaseSportActivity.this, R.color.color_666666));
				for (int i = 0; i < kindList.size(); i++) {
					kindList.get(i).setChoose(true);
				}
				kindAdapter.notifyDataSetChanged();
			}
		});

		tvChooseFan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inverts every league's flag rather than clearing them all.
				tvChooseFan.setTextColor(Color.RED);
				tvChooseAll.setTextColor(ContextCompat.getColor(BaseSportActivity.this, R.color.color_666666));
				for (int i = 0; i < kindList.size(); i++) {
					kindList.get(i).setChoose(!kindList.get(i).isChoose());
				}
				kindAdapter.notifyDataSetChanged();
			}
		});
		TextView tvChoose = (TextView) kindWindow.getView(R.id.tvChoose);
		tvChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Joins the names of chosen leagues with no separator, so "A" and "C" become "AC".
				// That string is handed to the current page.
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < kindList.size(); i++) {
					if (kindList.get(i).isChoose()) {
						sb.append(kindList.get(i).getName());
					}
				}
				((SportBettingView) viewList.get(vpSport.getCurrentItem())).updateData(sb.toString());
				kindWindow.dismiss();
			}
		});
	}

	/**
	 * Returns 0 for text Double.valueOf rejects, so callers treat bad input like an empty stake.
	 */
	private double parseMoney(String text) {
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Builds the adapter over the showList object itself. That is why showPlayMenu can refill the
	 * list and call notifyDataChanged to refresh the tags. Tag 0 starts selected.
	 */
	private void initPlayMenuAdapter() {
		playMenuAdapter = new TagAdapter<RequestParamsBean.DataBean>(showList) {
			@Override
			public View getView(FlowLayout parent, int position, RequestParamsBean.DataBean dataBean) {
				TextView tv = (TextView) LayoutInflater.from(BaseSportActivity.this).inflate(R.layout.betting_meun_item, parent, false);
				tv.setText(dataBean.getShowName());
				return tv;
			}
		};
		tagPlayMenu.setAdapter(playMenuAdapter);
		playMenuAdapter.setSelectedList(0);
		tagPlayMenu.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				// With min and max selection set to 1, the set holds exactly one position, so
				// list.get(0) is the chosen play.
				List<Integer> list = new ArrayList<>(selectPosSet);
				for (int i = 0; i < tagPlayMenu.getChildCount(); i++) {
					if (list.get(0) == i) {
						((TagView) tagPlayMenu.getChildAt(i)).setChecked(true);
					} else {
						((TagView) tagPlayMenu.getChildAt(i)).setChecked(false);
					}
				}
				titleBar.setPlayWay(showList.get(list.get(0)).getShowName());
				// Saves the choice under the current tab title. The page is then given the new
				// params and made to reload, because its data belonged to the previous play.
				playMenuIndexMap.put(dayList.get(vpSport.getCurrentItem()), list.get(0));
				((SportBettingView) viewList.get(vpSport.getCurrentItem())).setPlayWay(showList.get(list.get(0)).getRequestParams(), titleBar.getTitle());
				//切换玩法后 需要重新请求数据显示
				viewList.get(vpSport.getCurrentItem()).initData(true);
				play_way_menu.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 初始化ViewPager还有相关内容
	 */
	private void initViewPager() {
		// Three fixed tabs. Their titles serve as both tab labels and playMenuIndexMap keys.
		if (dayList == null) {
			dayList = new ArrayList<>();
			dayList.add("今日赛事");
			dayList.add("热情滚球");
			dayList.add("迷你早盘");
		}

		// One page per tab. Positions line up with dayList and with the groups in paramsBean data.
		viewList = new ArrayList<>();
		for (int i = 0; i < dayList.size(); i++) {
			viewList.add(new SportBettingView(BaseSportActivity.this));
		}
		vpBaseAdapter = new VPBaseAdapter(BaseSportActivity.this, viewList, dayList);
		vpSport.setAdapter(vpBaseAdapter);
		tabSport.setupWithViewPager(vpSport);
		vpSport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Restores the play remembered for this tab, or the first play if the tab has none
				// yet.
				if (playMenuIndexMap.get(dayList.get(position)) != null) {
					showPlayMenu(playMenuIndexMap.get(dayList.get(position)));
				} else {
					showPlayMenu(0);
				}
				// A page that has not loaded yet is loaded with this tab's remembered play, or the
				// first play. Pages that already have data keep it.
				if (viewList.get(position).getData() == null || viewList.get(position).getData().size() == 0) {
					((SportBettingView) viewList.get(position))
							.setPlayWay(showList.get(playMenuIndexMap.get(dayList.get(position)) != null ? playMenuIndexMap.get(dayList.get(position)) : 0).getRequestParams(), titleBar.getTitle());
					viewList.get(position).initData(true);
				}

				// Finds the index of the play whose name matches the title bar's text and saves it
				// under this tab. It stays 0 when no name matches.
				int playMenuIndex = 0;
				for (int i = 0; i < showList.size(); i++) {
					if (titleBar.getTitle().equals(showList.get(i).getShowName())) {
						playMenuIndex = i;
						break;
					}
				}
				playMenuIndexMap.put(dayList.get(position), playMenuIndex);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The pager starts on page 0, so that tab is recorded with play 0 and loaded right away.
		// Other pages load when first selected.
		playMenuIndexMap.put(dayList.get(vpSport.getCurrentItem()), 0);
		//初始化默认显示的数据
		((SportBettingView) viewList.get(0)).setPlayWay(showList.get(0).getRequestParams(), titleBar.getTitle());
		viewList.get(0).initData(true);

	}

}
