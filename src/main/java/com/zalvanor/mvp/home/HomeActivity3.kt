/*
 * Hosts a four-tab bottom bar whose tabs swap fragments inside one container, and reacts to
 * event-bus messages for tab selection, logout, login and third-party balance transfers. initView
 * builds the tabs, shows tab 0, registers with the EventBus and asks the presenter for ads, and
 * onDestroy unregisters. Each fragment is created on its first selection and kept in a field, so
 * later switches only hide and show it. The ThreeIn and ThreeBack handlers share the switch flags,
 * which are fetched once, and threeList, the codes that got a successful transfer; ThreeBack uses
 * that set to decide whether to check the last third-party balance. A second back press within two
 * seconds exits the app.
 */
package com.zalvanor.mvp.home

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.app.Url
import com.zalvanor.betting.bean.ModelBean
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.mvp.home.baseView.IHomeBaseView
import com.zalvanor.mvp.home.event.LogoutEvent
import com.zalvanor.mvp.home.event.SelectEvent
import com.zalvanor.mvp.home.event.ThreeBack
import com.zalvanor.mvp.home.event.ThreeIn
import com.zalvanor.mvp.home.event.UpBalalnce
import com.zalvanor.mvp.home.fragment.HomeActFragment2 as HomeActFragment
import com.zalvanor.mvp.home.fragment.HomeOpenPrizeFragmenrt
import com.zalvanor.mvp.home.fragment.HomeThreeMainFragment
import com.zalvanor.mvp.home.fragment.HomeUserCenterFragment
import com.zalvanor.mvp.home.presenter.HomePresenter
import com.zalvanor.mvp.login.LoginActivity
import com.zalvanor.mvp.login.LoginSuccessEvent
import com.zalvanor.mvp.usercenter.bean.ResultBean
import com.zalvanor.view.BottomBar
import com.zalvanor.view.BottomBarTab
import com.zalvanor.view.dialog.TipDialog

import java.util.TreeSet

import kotlinx.android.synthetic.main.activity_home3.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity3 : BaseActivity(), IHomeBaseView {

    override fun getlayout(): Int {
        return R.layout.activity_home3
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The order of these calls fixes tab positions 0 to 3, which switchFragment and the login
        // check below depend on; inserting a tab shifts every index.
        bottomBar.addItem(BottomBarTab(this, R.mipmap.sy_nor, "首页"))
                .addItem(BottomBarTab(this, R.mipmap.kjdt_nor, "开奖公告"))
                .addItem(BottomBarTab(this, R.drawable.ic_group_black_24dp, "优惠"))
                .addItem(BottomBarTab(this, R.mipmap.grzx_nor, "个人中心"))
        // The listener is attached only below, so the first fragment is shown by calling
        // switchFragment directly.
        bottomBar.setCurrentItem(0)
        switchFragment(0)
        bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                switchFragment(position)
            }

            // Only position 3, the user-center tab, needs a login: if the presenter reports none,
            // the login screen is started. Every path returns false, so the check only launches
            // login and gives the same value either way.
            override fun onInterceptTouchEvent(position: Int): Boolean { //进入这个页面都要登录的就检测
                if (position == 3) {
                    if (!homePresenter.isLogin()) {
                        LoginActivity.startLogin(this@HomeActivity3)
                        return false
                    }
                }
                return false
            }

            override fun onTabUnselected(position: Int) {}

            override fun onTabReselected(position: Int) {}
        })
        // Registered here and removed in onDestroy; all handlers below run on the main thread.
        EventBus.getDefault().register(this)
        homePresenter.getAd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lazy, so the presenter is built on first use, which is the getAd call in initView.
     */
    val homePresenter: HomePresenter by lazy { HomePresenter.newInstance(this@HomeActivity3) }

    /**
     * Each of these four fields is null until its tab is first selected, then holds the same
     * fragment for the life of the activity.
     */
    var homeThreeMainFragment: HomeThreeMainFragment? = null
    var homeOpenPrizeFragmenrt: HomeOpenPrizeFragmenrt? = null
    var homeActFragment: HomeActFragment? = null
    var homeUserCenterFragment: HomeUserCenterFragment? = null

    /**
     * Each branch hides every existing fragment and then shows the chosen one, or creates it and
     * adds it under its class-name tag. A position outside 0..3 commits an empty transaction.
     * commitAllowingStateLoss lets a switch go through even after the state has been saved, for
     * example when a SelectEvent arrives in the background.
     */
    private fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (position) {
            0// 三方
            -> {
                hideFragments(transaction)
                if (homeThreeMainFragment != null) {
                    transaction.show(homeThreeMainFragment!!)
                } else {
                    homeThreeMainFragment = HomeThreeMainFragment.newInstance()
                    transaction.add(R.id.fragment_content, homeThreeMainFragment!!, HomeThreeMainFragment::class.java.name)
                }
            }

            1// 开奖公告
            -> {
                hideFragments(transaction)
                if (homeOpenPrizeFragmenrt != null) {
                    transaction.show(homeOpenPrizeFragmenrt!!)
                } else {
                    homeOpenPrizeFragmenrt = HomeOpenPrizeFragmenrt.newInstance()
                    transaction.add(R.id.fragment_content, homeOpenPrizeFragmenrt!!, HomeOpenPrizeFragmenrt::class.java.name)
                }
            }
            2// 优惠活动
            -> {
                hideFragments(transaction)
                if (homeActFragment != null) {
                    transaction.show(homeActFragment!!)
                } else {
                    homeActFragment = HomeActFragment()
                    transaction.add(R.id.fragment_content, homeActFragment!!, HomeActFragment::class.java.name)
                }
            }

            3// 个人中心
            -> {
                hideFragments(transaction)
                if (homeUserCenterFragment != null) {
                    transaction.show(homeUserCenterFragment!!)
                } else {
                    homeUserCenterFragment = HomeUserCenterFragment.newInstance()
                    transaction.add(R.id.fragment_content, homeUserCenterFragment!!, HomeUserCenterFragment::class.java.name)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * The fragment about to be shown is hidden as well; the show that follows in the same
     * transaction leaves it visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (homeThreeMainFragment != null) {
            transaction.hide(homeThreeMainFragment!!)
        }
        if (homeActFragment != null) {
            transaction.hide(homeActFragment!!)
        }
        if (homeOpenPrizeFragmenrt != null) {
            transaction.hide(homeOpenPrizeFragmenrt!!)
        }
        if (homeUserCenterFragment != null) {
            transaction.hide(homeUserCenterFragment!!)
        }
    }

    /**
     * The unread count goes on tab 3, the user-center tab. The null check guards the synthetic
     * view lookup.
     */
    override fun upMsgCount(msg: Int) {
        if (bottomBar == null) {
            return
        }
        bottomBar.getItem(3).setUnreadCount(msg)
    }

    /**
     * isopenThree becomes true when the autoTrans switch is "on", and getThreeOff becomes true
     * once the switch list has loaded. Nothing shown resets either one.
     */
    var isopenThree = false
    var getThreeOff = false


    /**
     * Codes that got a successful transfer. The TreeSet keeps one copy of each code.
     */
    var threeList = TreeSet<String>()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(`in`: ThreeIn) {
        // On the first ThreeIn the switches are fetched and the same event is posted again. If the
        // fetch fails, nothing is reposted and getThreeOff stays false, so the next ThreeIn
        // fetches again.
        if (!getThreeOff) {
            HttpManager.getObjectNoLogin(this@HomeActivity3, ModelBean::class.java, Url.getStationSwitch, null, object : OkGoCallback<ModelBean>() {
                override fun onSuccess(response: ModelBean) {
                    super.onSuccess(response)
                    if (response.isSuccess()) {
                        getThreeOff = true
                        response.content.forEach {
                            if ("autoTrans" == it.switchKey && "on" == it.onFlag) {
                                isopenThree = true
                            }
                        }
                        // The repost carries the original code. With the switches now loaded, it
                        // goes to the transfer branch or, for an empty code, the balance-check
                        // branch.
                        EventBus.getDefault().post(ThreeIn(`in`.code))
                    }
                }
            })
        } else {
            // With autoTrans off, every ThreeIn is ignored once the switches are known.
            if (!isopenThree) {
                return
            }
            // TextUtils.isEmpty treats null and "" alike. Only success posts UpBalalnce, and the
            // empty error callbacks keep failures silent.
            if (TextUtils.isEmpty(`in`.code)) {
                HttpManager.postObject(this@HomeActivity3, ResultBean::class.java, Url.checkLastThirdBalance, null, object : OkGoCallback<ResultBean>() {
                    override fun onSuccess(response: ResultBean) {
                        super.onSuccess(response)
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(UpBalalnce())
                        }
                    }

                    override fun parseError() {
                    }

                    override fun onError(response: Response<String>) {
                    }
                })

            } else {
                // This moves money from "sys" to the given code. For example, ThreeIn("X") with
                // autoTrans on sends changeFrom=sys and changeTo=X, and on success threeList
                // becomes {X}.
                var params = HttpParams()
                params.put("changeFrom", "sys")
                params.put("changeTo", `in`.code)
                HttpManager.postObject(this@HomeActivity3, ResultBean::class.java, Url.fastThirdRealTransMoney, params, object : OkGoCallback<ResultBean>() {
                    override fun onSuccess(response: ResultBean) {
                        super.onSuccess(response)
                        if (response.isSuccess()) {
                            threeList.add(`in`.code)
                        }
                    }

                    override fun parseError() {
                    }

                    override fun onError(response: Response<String>) {
                    }
                })
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(back: ThreeBack) {
        // With no recorded transfer, ThreeBack does nothing.
        if (threeList.size > 0) {

            HttpManager.postObject(this@HomeActivity3, ResultBean::class.java, Url.checkLastThirdBalance, null, object : OkGoCallback<ResultBean>() {
                override fun onSuccess(response: ResultBean) {
                    super.onSuccess(response)
                    if (response.isSuccess()) {
                        // The list is cleared only on success, so after a failure the codes stay
                        // and a retry still passes the size check.
                        threeList.clear()
                        EventBus.getDefault().post(UpBalalnce())
                    }

                }

                override fun parseError() {
                    // Retry reposts ThreeBack, and because threeList is still non-empty it runs
                    // this same request again. Cancel only closes the dialog.
                    TipDialog(this@HomeActivity3, "自动转换额度出错", "取消", "重试", object : TipDialog.ClickListener {
                        override fun but1(dialog: Dialog, v: View) {
                            dialog.dismiss()
                        }

                        override fun but2(dialog: Dialog, v: View) {
                            dialog.dismiss()
                            EventBus.getDefault().post(ThreeBack(back.code))
                        }

                    }).show()
                }

                // Same dialog and retry as parseError, for a failed request.
                override fun onError(response: Response<String>) {
                    TipDialog(this@HomeActivity3, "自动转换额度出错", "取消", "重试", object : TipDialog.ClickListener {
                        override fun but1(dialog: Dialog, v: View) {
                            dialog.dismiss()
                        }

                        override fun but2(dialog: Dialog, v: View) {
                            dialog.dismiss()
                            EventBus.getDefault().post(ThreeBack(back.code))
                        }

                    }).show()
                }
            })
        }
    }


    /**
     * Lets other screens move the bottom bar to a given tab position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectEvent) {
        if (bottomBar != null) {
            bottomBar.setCurrentItem(event.position)
        }
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always shows it.
     */
    private var exitTime: Long = 0

    /**
     * Example: a press at 10000 ms shows the toast and sets exitTime to 10000, a press at 11500 ms
     * (1500 apart) exits, and one at 12500 ms would show the toast again. The back key always
     * returns true here, and repeatCount 0 ignores auto-repeat.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP && event.repeatCount == 0) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(applicationContext, "再按一次退出", Toast.LENGTH_SHORT).show()
                    exitTime = System.currentTimeMillis()
                } else {
                    MyApplication.getInstance().exit()
                }
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


    /**
     * After logout the bar returns to the home tab and the login screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        if (bottomBar != null) {
            bottomBar.setCurrentItem(0)
        }
        LoginActivity.startLogin(this)
    }

    /**
     * After login the unread count is fetched again, but not while the user-center tab is the
     * current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccessEvent) {
        if (homePresenter != null) {
            if (bottomBar.currentItemPosition == 3) {
                return
            }
            homePresenter.getMsgCount(this@HomeActivity3)
        }
    }
}
