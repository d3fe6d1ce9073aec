/*
 * Shows a form that loads the user's current link settings from the server, reveals only the input
 * rows those settings turn on, and submits the entered values to create a new link entry. initView
 * wires the type buttons, the spinner and the radio group into the fields type, state and
 * generalizeType, then calls setLink. setLink stores a successful response in userLinkBean and
 * only then attaches the create button's listener. That listener calls creat, which reads those
 * fields and the text inputs. onDestroyView cancels pending requests before releasing the bound
 * views.
 */
package com.zalvanor.mvp.agent.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.agent.AgentMode;
import com.zalvanor.mvp.agent.AgentNextAccountActivity;
import com.zalvanor.mvp.agent.bean.UserLinkBean;
import com.zalvanor.mvp.agent.event.CodeSuccessEvent;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.usercenter.bean.ResultBean;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class AgentOpenAccountFragment extends BaseFragment {
	@BindView(R.id.jizi) TextView jizi;
	@BindView(R.id.agent_url) TextView agentUrl;
	@BindView(R.id.agent_ret) EditText agentRet;
	@BindView(R.id.agent_state) Spinner agentState;
	@BindView(R.id.agent_creat) TextView agentCreat;
	@BindView(R.id.type1) TextView type1;
	@BindView(R.id.type2) TextView type2;
	@BindView(R.id.odds_line)
	View oddsLine;
	@BindView(R.id.odds_txt)
	TextView oddsTxt;
	@BindView(R.id.agent_odds)
	EditText agentOdds;
	@BindView(R.id.odds_layout)
	LinearLayout oddsLayout;

	@BindView(R.id.share_line)
	View shareLine;
	@BindView(R.id.share_txt)
	TextView shareTxt;
	@BindView(R.id.agent_share)
	EditText agentShare;
	@BindView(R.id.share_layout)
	LinearLayout shareLayout;
	@BindView(R.id.ret_txt)
	TextView retTxt;
	@BindView(R.id.ret_line)
	View retLine;
	@BindView(R.id.ret_layout)
	LinearLayout retLayout;

	/**
	 * Value sent as state: 2 while the spinner's first item is selected and 1 for the second, so
	 * the default 2 equals the value mapped from the first item.
	 */
	int state = 2;
	/**
	 * Either 1 or 2, set by tapping type1 or type2 and reset to 1 in initView; passed as the type
	 * argument to AgentMode.creat.
	 */
	int type = 1;
	Unbinder unbinder;
	LoadingDailog loadingDialog;
	@BindView(R.id.radio)
	RadioGroup radioGroup;
	@BindView(R.id.code_layout)
	LinearLayout codelayout;
	@BindView(R.id.expand_code)
	EditText expandCode;
	@BindView(R.id.code_line)
	View codeLine;

	@BindView(R.id.llDesc)
	LinearLayout llDesc;
	@BindView(R.id.descLine)
	View descLine;
	@BindView(R.id.linkDesc)
	TextView linkDesc;

	/**
	 * Last successful link response; it stays null until setLink succeeds, and creat does nothing
	 * while it is null.
	 */
	UserLinkBean userLinkBean;
	/**
	 * True while a link request is in flight; setLink returns early while it is set, so calls from
	 * initView and onHiddenChanged do not start a second request. Each of the three callbacks
	 * clears it.
	 */
	public boolean lingking = false;
	/**
	 * With 1 the loaded link's key is submitted; with 2 the text typed in expandCode is submitted.
	 * The radio group sets this value.
	 */
	int generalizeType = 1;

	@SuppressLint("NewApi")
	@Override
	protected void initView(View view) {
		type1.setText("代理类型");
		type2.setText("会员类型");
		type = 1;
		// Tapping highlights the tapped button, resets the other one, and makes type follow the
		// highlighted button.
		type1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type1.setBackgroundResource(R.drawable.btn_bg_red);
				type1.setTextColor(getResources().getColor(R.color.white));
				type2.setBackgroundResource(R.color.white);
				type2.setTextColor(getResources().getColor(R.color.black));
				type =1;
			}
		});
		type2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type2.setBackgroundResource(R.drawable.btn_bg_red);
				type2.setTextColor(getResources().getColor(R.color.white));
				type1.setBackgroundResource(R.color.white);
				type1.setTextColor(getResources().getColor(R.color.black));
				type = 2;
			}
		});
		agentState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Positions other than 0 and 1 leave state unchanged.
				if(i == 0) {
					state = 2;
				} else if(i == 1) {
					state = 1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// Only the second option reveals the code input row and its divider; any other
				// checked id leaves generalizeType and visibility as they were.
				switch (i) {
					case R.id.radio1:
						generalizeType = 1;
						codelayout.setVisibility(View.GONE);
						codeLine.setVisibility(View.GONE);
						break;
					case R.id.radio2:
						generalizeType = 2;
						codelayout.setVisibility(View.VISIBLE);
						codeLine.setVisibility(View.VISIBLE);
						break;
				}
			}
		});
		// Loads the link settings at once; the create button has no click listener until this load
		// succeeds.
		setLink();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads the settings each time the fragment becomes visible again after being hidden.
		if(!hidden) {
			setLink();
		}
	}

	public void setLink() {
		if(lingking) {
			return;
		}
		lingking = true;
		AgentMode.getleciUserLink(mActivity, new OkGoCallback<UserLinkBean>() {
			@Override
			public void onSuccess(UserLinkBean response) {
				lingking = false;
				// A response without a link object changes nothing on screen, so the create button
				// stays inactive if it was never enabled.
				if(response.getLink() != null) {
					// Shares the response with the host when it is an AgentNextAccountActivity; an
					// empty or null trunOnoff is stored there as "off".
					if(mActivity instanceof AgentNextAccountActivity) {
						((AgentNextAccountActivity)mActivity).response = response;
						if(!TextUtils.isEmpty(response.getTrunOnoff())){
							((AgentNextAccountActivity)mActivity).trunOnoff = response.getTrunOnoff();
						}else {
							((AgentNextAccountActivity)mActivity).trunOnoff = "off";
						}

					}
					type1.setVisibility(View.VISIBLE);
					// "on" hides type2; any other value, including null, shows it.
					if ("on".equals(response.getTrunOnoff())) {
						type2.setVisibility(View.GONE);
					}else {
						type2.setVisibility(View.VISIBLE);
					}

					jizi.setText(response.getDljz());
					agentUrl.setText(response.getLink().getLinkUrl());
					userLinkBean = response;
					// Attached on every successful load; setOnClickListener replaces the previous
					// listener, so repeated loads do not stack submissions.
					agentCreat.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							creat();
						}
					});
					// The rebate row appears only when multiAgent is "on" and mergeRebate is not.
					// The label embeds the allowed range: a min of 0 and a max of 8 give "设置返点(
					// 0-8 ):".
					if("on".equals(response.getMultiAgent()) && !"on".equals(response.getMergeRebate())) {
						retLayout.setVisibility(View.VISIBLE);
						retLine.setVisibility(View.VISIBLE);
						retTxt.setText("设置返点(" + " "+ response.getRebateMinNum() + "-" + response.getRebateMaxNum()+" ):");
					} else {
						retLayout.setVisibility(View.GONE);
						retLine.setVisibility(View.GONE);
					}
					// The odds row and the profit-share row follow the same pattern, each toggled
					// by its own "on" flag and labelled with its min-max range.
					if("on".equals(response.getDynamicRate())) {
						oddsLine.setVisibility(View.VISIBLE);
						oddsLayout.setVisibility(View.VISIBLE);
						oddsTxt.setText("动态赔率"+"(" + " "+ response.getDynamicRateMin() + "-" + response.getDynamicRateMax()+" ):");
					} else {
						oddsLine.setVisibility(View.GONE);
						oddsLayout.setVisibility(View.GONE);
					}

					if("on".equals(response.getProfitShare())) {
						shareLine.setVisibility(View.VISIBLE);
						shareLayout.setVisibility(View.VISIBLE);
						shareTxt.setText("代理占成"+"(" + " "+ response.getProfitShareMin() + "-" + response.getProfitShareMax()+" ):");
					} else {
						shareLine.setVisibility(View.GONE);
						shareLayout.setVisibility(View.GONE);
					}

					// An empty or null description hides the description row and its divider.
					if(TextUtils.isEmpty(response.getLinkDesc())) {
						llDesc.setVisibility(View.GONE);
						descLine.setVisibility(View.GONE);
					} else {
						llDesc.setVisibility(View.VISIBLE);
						descLine.setVisibility(View.VISIBLE);
						linkDesc.setText(response.getLinkDesc());
					}
				}
			}

			// Both failure callbacks only clear the flag, so a later setLink can retry; the form
			// keeps its previous state.
			@Override
			public void parseError() {
				lingking = false;
			}

			@Override
			public void onError(Response<String> response) {
				lingking = false;
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.agent_open_account_fragment_layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels pending requests under the load and create URL tags before the bound views are
		// released.
		OkGo.getInstance().cancelTag(Url.leciUserLink);
		OkGo.getInstance().cancelTag(Url.updateOrSaveLink);

		unbinder.unbind();
	}

	public void creat() {
		// Nothing happens until a link response has loaded. The three inputs are sent as typed,
		// including empty strings, with no range check here.
		if(userLinkBean != null) {
			String ret = agentRet.getText().toString();
			String odds = agentOdds.getText().toString();
			String share = agentShare.getText().toString();
			// The dialog is built once and reused on later submissions; back or a tap outside it
			// can cancel it.
			if(loadingDialog == null) {
				loadingDialog = new LoadingDailog.Builder(mActivity)
						.setMessage("加载中...")
						.setCancelable(true)
						.setCancelOutside(true)
						.create();
			}
			loadingDialog.show();
			String key = "";
			// For generalizeType 1 the key is the loaded link's key; for 2 it is the typed code.
			if(generalizeType == 1){
				key = userLinkBean.getLink().getLinkKey();
			} else if(generalizeType == 2) {
				key = expandCode.getText().toString();
			}
			// Sends an empty string as the third argument, together with type, key, rebate, state,
			// odds, share and generalizeType; every callback dismisses the dialog if it is
			// showing.
			AgentMode.creat(mActivity, userLinkBean, "", type, key, ret, state, odds, share, generalizeType, new OkGoCallback<ResultBean>() {
				@Override
				public void onSuccess(ResultBean bean) {
					if(loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					// On success the inputs are cleared and a CodeSuccessEvent is posted to
					// EventBus subscribers; on failure the server message is shown only when it is
					// non-empty.
					if(bean.isSuccess()) {
						showToast("生成成功");
						expandCode.setText("");
						agentRet.setText("");
						agentOdds.setText("");
						agentShare.setText("");
						EventBus.getDefault().post(new CodeSuccessEvent());
					} else {
						if(!TextUtils.isEmpty(bean.getMsg())) {
							showToast(bean.getMsg());
						}
					}
				}

				@Override
				public void parseError() {
					if(loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					showToast("请求出错");
				}

				@Override
				public void onError(Response<String> response) {
					if(loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					showToast("请求出错");
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the annotated fields to the inflated view; onDestroyView releases the returned
		// Unbinder.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}
}
