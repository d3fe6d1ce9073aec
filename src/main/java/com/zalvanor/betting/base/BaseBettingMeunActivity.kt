/*
 * Loads a bet-mode switch and the lottery list, then builds a right-hand drawer menu, a two-level
 * play-way picker and a popup of recent draw results for the lottery whose code matches this
 * screen. Loading runs in a chain: getmode, then loadDataLotterys, then setLeftAndRightDraw, which
 * wires click listeners and calls getMeun. Each step runs only after the previous request
 * succeeds, and the values cached in nuMode and MyApplication.locttrys let later runs skip those
 * requests. Picking a second-level rule stores curRulesBeanX and curRuler, then calls the abstract
 * setIsGeneral and setBettingContent. While the screen is resumed, a Handler loop swaps two title
 * TextViews with slide animations.
 */
package com.zalvanor.betting.base

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvanor.R
import com.zalvanor.app.MyApplication
import com.zalvanor.app.Url
import com.zalvanor.betting.BettingMode
import com.zalvanor.betting.base.adapter.DrawAdapter
import com.zalvanor.betting.bean.DrawItemBean
import com.zalvanor.betting.bean.ModelBean
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean
import com.zalvanor.chat.ChatActivity
import com.zalvanor.chat.ChatClient
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.details.OpenPrizedetailsActivity
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsAdapter
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsLHCAdapter
import com.zalvanor.mvp.details.bean.OpenPrizeListBean
import com.zalvanor.mvp.home.bean.LoctteryBean
import com.zalvanor.mvp.home.bean.LoctteryBean.ContentBean
import com.zalvanor.mvp.record.LHCLotteryRecordActivity
import com.zalvanor.mvp.record.LotteryRecordActivity
import com.zalvanor.mvp.webview.WebActivity
import com.zalvanor.util.MethodUtils
import com.zalvanor.utilcode.util.SizeUtils
import com.zalvanor.view.flowlayout.FlowLayout
import com.zalvanor.view.flowlayout.TagAdapter
import com.zalvanor.view.flowlayout.TagFlowLayout

abstract class BaseBettingMeunActivity : BaseBettingHeadActivity() {
    /**
     * Stops the pull-to-refresh indicator at once, before any request has finished, and then
     * reruns the whole loading chain from getmode.
     */
    override fun reLoadData() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        getmode()
    }
    /**
     * Requests the switch list only while nuMode is empty. If several entries carry the
     * lotteryBetModel key, the last one wins, because the loop does not stop at a match. nuMode
     * lives in the companion object, so one successful load serves every instance for the rest of
     * the process, and later calls go straight to loadDataLotterys.
     */
    fun getmode() {
        if (TextUtils.isEmpty(nuMode)) {
            HttpManager.getObjectNoLogin(this@BaseBettingMeunActivity, ModelBean::class.java, Url.getStationSwitch, null, object : OkGoCallback<ModelBean>() {
                override fun onSuccess(response: ModelBean?) {
                    super.onSuccess(response)
                    // When isSuccess is false the chain stops here with no toast, so the title and
                    // menus are never built.
                    if (response!!.isSuccess) {
                        val content = response.content
                        for (bean in content) {
                            if ("lotteryBetModel" == bean.switchKey) {
                                nuMode = bean.onFlag
                            }
                        }
                        // Runs even when no entry matched. In that case nuMode stays empty and the
                        // next getmode call requests the switch list again.
                        loadDataLotterys(this@BaseBettingMeunActivity)
                    }
                }
                override fun parseError() {
                    super.parseError()
                    val toast = Toast.makeText(this@BaseBettingMeunActivity, "加载出错", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }

                // Unlike parseError, this does not call super. Both show the same centred toast
                // and end the chain.
                override fun onError(response: Response<String>?) {
                    val toast = Toast.makeText(this@BaseBettingMeunActivity, "加载出错", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            })
        } else {
            loadDataLotterys(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The chain starts only after the base class has set up its views, because every later
        // step looks views up by id.
        getmode()
    }
    /**
     * First-level play-way groups from the last successful getPlayWay response; null until that
     * response arrives.
     */
    var rulesBeans: List<PlayWayBean.ContentBean.RulesBeanX>? = null
    /**
     * Group that owns the committed rule. It is set to the first group on load and replaced only
     * when a second-level rule is picked, not when a group tag is merely browsed.
     */
    var curRulesBeanX: PlayWayBean.ContentBean.RulesBeanX? = null
    /**
     * Committed rule that is passed to setBettingContent. setSeconndMeun treats null here as the
     * first load and picks a default.
     */
    var curRuler: PlayWayBean.ContentBean.RulesBeanX.RulesBean? = null
    /**
     * Kept so that reopening the picker can reselect the tag of the committed group.
     */
    var tagAdapter: TagAdapter<PlayWayBean.ContentBean.RulesBeanX>? = null
    /**
     * Lottery matched by code in setLeftAndRightDraw. The results popup and the history row read
     * its name and lotGroup.
     */
    var curLocttery: LoctteryBean.ContentBean? = null

    override fun upBalance() {
        super.upBalance()
    }


    /**
     * Slide animations for the two stacked titles. runWay creates them lazily on its first active
     * tick, once main_title1 has a measured height.
     */
    var outAnim1: TranslateAnimation? = null
    var outAnim2: TranslateAnimation? = null
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    var handler: Handler = Handler()
    /**
     * Toggled by onResume and onPause. While it is false the loop keeps rescheduling itself but
     * skips the animation.
     */
    var animstart = true
    /**
     * Milliseconds between title swaps. Each swap animation takes 500 ms of that interval.
     */
    var animTime: Long = 3500
    var textRun = Runnable { runWay() }
    /**
     * Reschedules itself before any early return, so the loop never ends by itself; only
     * removeCallbacks in onDestroy stops it. postDelayed adds a new message rather than replacing
     * a pending one, so each extra start would run a parallel chain.
     */
    fun runWay() {
        handler.postDelayed(textRun, animTime)
        if (!animstart) {
            return
        }
        // Created here rather than at startup, because the height is 0 before layout. For a 40 px
        // title, inAnim1 moves from -40 to 0, outAnim1 from 0 to 40, inAnim2 from 0 to -40 and
        // outAnim2 from 40 to 0.
        if (inAnim1 == null) {
            inAnim1 = TranslateAnimation(0f, 0f, -findViewById<TextView>(R.id.main_title1).height.toFloat(), 0f)
            inAnim1!!.duration = 500
            outAnim1 = TranslateAnimation(0f, 0f, 0f, findViewById<TextView>(R.id.main_title1).height.toFloat())
            outAnim1!!.duration = 500

            inAnim2 = TranslateAnimation(0f, 0f, 0f, -findViewById<TextView>(R.id.main_title1).height.toFloat())
            inAnim2!!.duration = 500
            outAnim2 = TranslateAnimation(0f, 0f, findViewById<TextView>(R.id.main_title1).height.toFloat(), 0f)
            outAnim2!!.duration = 500
        }

        val text = findViewById<TextView>(R.id.main_title2).text
        // Until a rule name has been written to main_title2, this only makes it visible and skips
        // the swap.
        if (text == null || text.isEmpty()) {
            findViewById<TextView>(R.id.main_title2).visibility = View.VISIBLE
            return
        }

        // If title1 is showing, it slides up and out while title2 rises from below. Otherwise
        // title2 slides down and out while title1 drops in from above.
        if (findViewById<TextView>(R.id.main_title1).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.main_title1).startAnimation(inAnim2)
            findViewById<TextView>(R.id.main_title1).visibility = View.GONE
            findViewById<TextView>(R.id.main_title2).startAnimation(outAnim2)
            findViewById<TextView>(R.id.main_title2).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.main_title2).startAnimation(outAnim1)
            findViewById<TextView>(R.id.main_title2).visibility = View.GONE
            findViewById<TextView>(R.id.main_title1).startAnimation(inAnim1)
            findViewById<TextView>(R.id.main_title1).visibility = View.VISIBLE
        }

    }
    var inAnim1: TranslateAnimation? = null
    var inAnim2: TranslateAnimation? = null

    override fun onResume() {
        super.onResume()
        // Lets the next tick animate again; the loop itself kept running while paused.
        animstart = true
    }

    override fun onPause() {
        super.onPause()
        animstart = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so that no swap runs after the activity is destroyed.
        handler.removeCallbacks(textRun)
    }

    /**
     * Uses the process-wide list in MyApplication.locttrys when it is present. Otherwise it
     * fetches the list, caches it, and then builds the title and menus. context is used only for
     * the request; the toasts use this activity.
     */
    fun loadDataLotterys(context: Context) {
        if (MyApplication.locttrys != null) {
            setLeftAndRightDraw()
        } else {
            HttpManager.getObjectNoLogin(context, LoctteryBean::class.java, Url.BASE_URL + Url.Loctterys, null, object : OkGoCallback<LoctteryBean>() {
                override fun onSuccess(response: LoctteryBean) {
                    if (response.isSuccess) {
                        MyApplication.locttrys = response.content
                        setLeftAndRightDraw()
                    }
                }

                override fun parseError() {
                    super.parseError()
                    val toast = Toast.makeText(this@BaseBettingMeunActivity, "加载出错", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    val toast = Toast.makeText(this@BaseBettingMeunActivity, "加载出错", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            })
        }
    }

    /**
     * Shows the name of the lottery whose code matches in title1 and stores it in curLocttery; if
     * several match, the last one wins. The results popup dereferences curLocttery with !!, so it
     * relies on a match being found here.
     */
    private fun setLeftAndRightDraw() {
        for (bean in MyApplication.locttrys!!) {
            if (code == bean.code) {
                curLocttery = bean
                findViewById<TextView>(R.id.main_title1).text = bean.name
            }
        }

        // Builds the drawer contents before opening it, so the first tap also fills the list.
        findViewById<TextView>(R.id.seting).setOnClickListener {
            initLetfMeun()
            showDraw()
        }
        // Every drawer state change, including a swipe open, calls initLetfMeun. Repeat calls do
        // nothing, because initLetfMeun returns once the list has an adapter.
        findViewById<DrawerLayout>(R.id.drawer_layout_home).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                initLetfMeun()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {}
        })

        findViewById<LinearLayout>(R.id.open_result_layout).setOnClickListener({
            showLastResultList()
        })

        // The empty listener makes the panel clickable, so taps on its empty areas are handled by
        // the panel itself.
        findViewById<LinearLayout>(R.id.right_draw).setOnClickListener({
        })
        // Runs only once the lottery list is available, so curLocttery is already settled when the
        // picker loads.
        getMeun()
    }

    /**
     * Created once and reused. Later calls only rebuild the adapter and show the popup again.
     */
    var lastWindow: PopupWindow? = null
        var lastRecyclerView: RecyclerView? = null
    /**
     * On the first call this inflates the popup. On every call it converts the history in info
     * into list rows and picks an adapter by lottery group.
     */
    fun showLastResultList() {
        if (lastWindow == null) {

            val inflater = LayoutInflater.from(this)
            val linearLayout = inflater.inflate(R.layout.last_open_result_list_layout, null, false)
            val finishBack: TextView? = linearLayout?.findViewById<TextView>(com.yinhecity.R.id.lt_main_title_left)
            val tv_title: TextView? = linearLayout?.findViewById<TextView>(com.yinhecity.R.id.lt_main_title)
            lastRecyclerView = linearLayout.findViewById<RecyclerView>(R.id.last_recyclerView)
            val open_list: TextView = linearLayout.findViewById<TextView>(R.id.open_list)
            finishBack?.setOnClickListener({
                lastWindow?.dismiss()
            })
            open_list.setOnClickListener({
                OpenPrizedetailsActivity.start(this, curLocttery?.name, code, curLocttery!!.lotGroup, true)
                lastWindow?.dismiss()
            })
            tv_title?.text = curLocttery?.name + "-近期开奖结果"
            lastRecyclerView?.layoutManager = LinearLayoutManager(this)
            lastRecyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
            val mobileWidth = getMobileWidth()
            // Full height, with width from getMobileWidth. A background drawable is set together
            // with outside-touchable, which older platform versions need before an outside tap
            // dismisses the popup.
            lastWindow = PopupWindow(linearLayout, mobileWidth, LinearLayout.LayoutParams.MATCH_PARENT, true)
            lastWindow!!.isTouchable = true
            lastWindow!!.isOutsideTouchable = true
            lastWindow!!.isFocusable = true
            lastWindow!!.setBackgroundDrawable(BitmapDrawable())
            lastWindow!!.animationStyle = R.style.anim_menu_bottombar
        }
        val info = this.info
        // Rows are rebuilt on each call from info.history. If info or its history is null, the
        // list keeps whatever adapter it had before, or none.
        if (info != null && info.history != null) {
            val listBeans = ArrayList<OpenPrizeListBean.ContentBean.ListBean>()
            for (bean in info.history!!) {
                val listBean = OpenPrizeListBean.ContentBean.ListBean()
                listBean.date = bean.date
                listBean.qiHao = bean.qiHao
                listBean.result = bean.result
                val haoMa = bean.haoMa
                // haoMa is a comma-separated string, so "3,8,1" becomes ["3","8","1"]. A null or
                // empty value leaves haoMaList unset.
                if (!haoMa.isNullOrEmpty()) {
                    listBean.haoMaList = haoMa.split(",")
                }
                listBeans.add(listBean)
            }

            // Group 6 gets the LHC adapter, which takes no group argument. Every other group
            // passes lotGroup to the general adapter.
            if (curLocttery!!.lotGroup == 6) {
                listAdapr = OPenPrizeDetailsLHCAdapter(this, listBeans)
            } else {
                listAdapr = OPenPrizeDetailsAdapter(this, listBeans, curLocttery!!.lotGroup)
            }
            lastRecyclerView?.adapter = listAdapr
        }
        // The popup is shown only on API 19 and above, offset down by the status bar height so
        // that it starts below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            lastWindow?.showAtLocation(findViewById<DrawerLayout>(R.id.drawer_layout_home), Gravity.NO_GRAVITY, 0, MethodUtils.getStatusBarHeight())
        }
    }

    var listAdapr: BaseQuickAdapter<OpenPrizeListBean.ContentBean.ListBean, BaseViewHolder>? = null


    /**
     * Fetches the play ways for code and builds the picker: tagflowLayout1 lists the groups and
     * tagflowLayout12 lists the rules of the selected group. Both rows get a minimum selection
     * count of 1, and dmmiss hides the picker. If the request fails or returns no groups,
     * select_play gets no listener and the picker cannot be opened.
     */
    fun getMeun() {
        findViewById<TagFlowLayout>(R.id.tagflowLayout1).setMinSelectCount(1)
        findViewById<TagFlowLayout>(R.id.tagflowLayout12).setMinSelectCount(1)
        findViewById<LinearLayout>(R.id.dmmiss).setOnClickListener(View.OnClickListener { findViewById<LinearLayout>(R.id.play_way_menu).visibility = View.GONE })
        BettingMode.getPlayWay(this, code!!, object : OkGoCallback<PlayWayBean>() {
            override fun onSuccess(response: PlayWayBean) {
                super.onSuccess(response)
                if (response.isSuccess && response.content.rules.size > 0) {
                    findViewById<FrameLayout>(R.id.select_play).setOnClickListener(View.OnClickListener {
                        // Opening the picker reselects the committed group and rebuilds its rule
                        // row. The picker then shows the current choice rather than a group that
                        // was browsed and left without picking a rule.
                        if (findViewById<LinearLayout>(R.id.play_way_menu).visibility != View.VISIBLE) {
                            findViewById<LinearLayout>(R.id.play_way_menu).visibility = View.VISIBLE
                            if (rulesBeans != null && curRulesBeanX != null && tagAdapter != null) {
                                for (i in rulesBeans!!.indices) {
                                    if (curRulesBeanX?.code == rulesBeans!![i].code) {
                                        tagAdapter?.setSelectedList(i)
                                        setSeconndMeun(rulesBeans!![i])
                                        return@OnClickListener
                                    }
                                }
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.play_way_menu).visibility = View.GONE
                        }
                    })
                    // The click listener above reads these fields when it is clicked, so assigning
                    // them after it is set is fine.
                    rulesBeans = response.content.rules
                    tagAdapter = object : TagAdapter<PlayWayBean.ContentBean.RulesBeanX>(rulesBeans) {
                        override fun getView(parent: FlowLayout, position: Int, rulesBeanX: PlayWayBean.ContentBean.RulesBeanX): View {
                            val textView = LayoutInflater.from(this@BaseBettingMeunActivity).inflate(R.layout.betting_meun_item, parent, false) as TextView
                            textView.text = rulesBeanX.name
                            return textView
                        }
                    }
                    findViewById<TagFlowLayout>(R.id.tagflowLayout1).adapter = tagAdapter
                    // The first group becomes the default; the size check above guarantees that
                    // index 0 exists.
                    curRulesBeanX = rulesBeans!![0]
                    tagAdapter?.setSelectedList(0)
                    findViewById<TagFlowLayout>(R.id.tagflowLayout1).setOnSelectListener(object : TagFlowLayout.OnSelectListener {
                        // Selecting a group only rebuilds the rule row. curRulesBeanX changes
                        // later, when a rule in that group is picked. If several positions are
                        // selected, the first one in the set's iteration order is used.
                        override fun onSelected(selectPosSet: Set<Int>?) {
                            var rulesBeanX: PlayWayBean.ContentBean.RulesBeanX? = null
                            if (rulesBeans == null) {
                                setSeconndMeun(null)
                            }
                            if (rulesBeans != null && selectPosSet != null && selectPosSet.isNotEmpty()) {
                                rulesBeanX = rulesBeans?.get(selectPosSet.toTypedArray()[0])
                                setSeconndMeun(rulesBeanX)
                            }

                        }
                    })
                    setSeconndMeun(rulesBeans?.get(0))
                }
            }
        })
    }

    /**
     * A null group clears the rule row with an empty adapter. Otherwise the row lists the group's
     * rules. Picking one commits both the group and the rule, runs setIsGeneral and then
     * setBettingContent, writes "group-rule" to title2 and hides the picker. Picking the rule that
     * is already current does nothing.
     */
    fun setSeconndMeun(rules: PlayWayBean.ContentBean.RulesBeanX?) {
        if (rules == null) {
            findViewById<TagFlowLayout>(R.id.tagflowLayout12).adapter = object : TagAdapter<Any>(ArrayList<Any>()) {
                override fun getView(parent: FlowLayout, position: Int, o: Any): View? {
                    return null
                }
            }
            return
        }
        val rulesAdapter = object : TagAdapter<RulesBean>(rules.rules) {
            override fun getView(parent: FlowLayout, position: Int, rulesBean: RulesBean): View {
                val textView = LayoutInflater.from(this@BaseBettingMeunActivity).inflate(R.layout.betting_meun_item, parent, false) as TextView
                textView.text = rulesBean.name
                return textView
            }
        }
        findViewById<TagFlowLayout>(R.id.tagflowLayout12).adapter = rulesAdapter
        findViewById<TagFlowLayout>(R.id.tagflowLayout12).setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            override fun onSelected(selectPosSet: Set<Int>?) {
                if (curRulesBeanX != null && selectPosSet != null && selectPosSet.isNotEmpty()) {
                    val rulesBean = rules.rules[selectPosSet.toTypedArray()[0]]
                    // Compared with equals, so a different instance that is equal also counts as
                    // already current.
                    if (curRuler != null && curRuler == rulesBean) {
                        return
                    }
                    if (rulesBean != null) {
                        curRulesBeanX = rules
                        curRuler = rulesBean
                        setIsGeneral()
                        setBettingContent(curRuler!!)
                        findViewById<TextView>(R.id.main_title2).text = curRulesBeanX?.name + "-" + curRuler?.name
                        findViewById<LinearLayout>(R.id.play_way_menu).visibility = View.GONE
                    }
                }
            }
        })
        // On the first load curRuler is null, so the first rule of the first group becomes
        // current. This is the only place outside runWay that posts textRun; the loop starts here
        // and later calls skip this branch.
        if (curRuler == null) {
            if (rules.rules.size > 0) {
                curRulesBeanX = rules
                curRuler = rules.rules?.get(0)
                setIsGeneral()
                setBettingContent(curRuler!!)
                findViewById<TextView>(R.id.main_title2).text = curRulesBeanX?.name + "-" + curRuler?.name
                handler.postDelayed(textRun, animTime)
                rulesAdapter.setSelectedList(0)
            }
        } else {
            // Later rebuilds only highlight the current rule, matched by code, and only when it
            // belongs to this group; browsing another group leaves that row unselected.
            for (i in 0 until rules.rules.size) {
                val rulesBean = rules.rules[i]
                if (curRuler?.code == rulesBean.code) {
                    rulesAdapter.setSelectedList(i)
                    return
                }
            }
        }

    }

    /**
     * Called each time a rule becomes current, always before setBettingContent.
     */
    abstract fun setIsGeneral()

    /**
     * Receives the newly committed rule. Both callers pass curRuler after assigning it, so the
     * argument is never null from here.
     */
    abstract fun setBettingContent(rule: RulesBean?)
    private fun showDraw() {
        findViewById<DrawerLayout>(R.id.drawer_layout_home).openDrawer(findViewById<LinearLayout>(R.id.right_draw))
    }

    /**
     * Builds the drawer once, guarded by the list having no adapter: the lottery sections from
     * getDrawDatas plus a header of action rows. Each row's click handler dispatches on the row's
     * label, so the labels added here must match the when branches. Every click closes the drawer
     * afterwards, and the first row has no branch, so it only closes the drawer.
     */
    fun initLetfMeun() {
        if (findViewById<RecyclerView>(R.id.draw_recyclerView).adapter == null) {
            findViewById<RecyclerView>(R.id.draw_recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.draw_recyclerView).adapter = DrawAdapter(this, getDrawDatas())
            val inflater = LayoutInflater.from(this)
            val linearLayout = inflater?.inflate(R.layout.draw_adapter_item1, findViewById<LinearLayout>(R.id.right_draw), false) as LinearLayout?
            val drawer_item_content = linearLayout?.findViewById<LinearLayout>(R.id.drawer_item_content)
            val title = linearLayout?.findViewById<TextView>(R.id.title)
            title?.visibility = View.GONE
            val selectDrawData = ArrayList<ContentBean>()
            selectDrawData.add(ContentBean("关闭", R.drawable.ic_input_black_24dp))
            // The chat row is added only if ChatClient.ischat is true when the drawer is first
            // built; later changes do not add it.
            if (ChatClient.ischat) {
                selectDrawData.add(ContentBean("互动大厅", R.drawable.ic_perm_identity_black_24dp))
            }

            if ("b171" == "x002117") {
                selectDrawData.add(ContentBean("助力记录", R.mipmap.record_cp))
            } else if ("b171" == "x002141") {
                selectDrawData.add(ContentBean("积分记录", R.mipmap.record_cp))
            } else {
                selectDrawData.add(ContentBean("投注记录", R.mipmap.record_cp))
            }

            if ("b171" != "x002141") {
                selectDrawData.add(ContentBean("历史记录", R.mipmap.record_sfcp))
                selectDrawData.add(ContentBean("玩法说明", R.mipmap.record_zhmx))
                selectDrawData.add(ContentBean("走势图", R.mipmap.record_qpyx))
            }
            for (c in selectDrawData) {
                val itemRoot = inflater?.inflate(R.layout.draw_adapter_item2, drawer_item_content, false)
                itemRoot?.setOnClickListener { v ->
                    when (c.name) {
                        "走势图" -> {
                            val intent = Intent(this@BaseBettingMeunActivity, WebActivity::class.java)
                            intent.putExtra("url", Url.bet_lotterys_trends + code)
                            startActivity(intent)
                        }
                        "助力记录", "投注记录", "积分记录" -> if ("LHC" == code) {
                            LHCLotteryRecordActivity.start(this@BaseBettingMeunActivity)
                        } else {
                            LotteryRecordActivity.start(this@BaseBettingMeunActivity)
                        }
                        "历史记录" -> {
                            // Does nothing while curLocttery is null, that is, before any lottery
                            // matched code.
                            if (curLocttery != null)
                                OpenPrizedetailsActivity.start(this@BaseBettingMeunActivity, curLocttery!!.name, code, curLocttery!!.lotGroup, true)
                        }
                        "玩法说明" -> {
                            val intent2 = Intent(this@BaseBettingMeunActivity, WebActivity::class.java)
                            intent2.putExtra("url", Url.lottery_rules + code)
                            startActivity(intent2)
                        }
                        "互动大厅" -> {
                            ChatActivity.start(this, "", "")
                        }
                        else -> {
                        }
                    }
                    findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawer(findViewById<LinearLayout>(R.id.right_draw))
                }
                val iv_icon = itemRoot?.findViewById<ImageView>(R.id.icon)
                val tv_title = itemRoot?.findViewById<TextView>(R.id.title2)
                iv_icon?.setImageResource(c.res)
                tv_title?.setText(c.name)
                // Each action row is full width and 42 dp tall, appended in the order of
                // selectDrawData.
                drawer_item_content!!.addView(itemRoot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(42f)))
            }
            (findViewById<RecyclerView>(R.id.draw_recyclerView).adapter as BaseQuickAdapter<*, *>).addHeaderView(linearLayout)
        }
    }

    companion object {
        /**
         * Process-wide bet-mode value. Empty means not loaded yet, which is the condition getmode
         * checks.
         */
        var nuMode = ""
    }

    /**
     * Groups the cached lotteries by lotGroup into labelled sections. For example, two lotteries
     * with group 1 and one with group 6 give two sections holding 2 and 1 entries. Groups other
     * than 1–3 and 5–9, such as 4, are left out. It reads MyApplication.locttrys, which the chain
     * has loaded before the drawer can be built.
     */
    fun getDrawDatas(): ArrayList<DrawItemBean> {
        val drawItemBeanHashMap = HashMap<String, DrawItemBean>()
        if ("b171" != "x002117") {
            for (c in MyApplication.locttrys) {
                when (c.lotGroup) {
                    1 -> {
                        if (!drawItemBeanHashMap.containsKey("时时彩")) {
                            drawItemBeanHashMap["时时彩"] = DrawItemBean("时时彩", ArrayList())
                        }
                        drawItemBeanHashMap["时时彩"]?.contentBeans?.add(c)
                    }
                    9 -> {
                        if (!drawItemBeanHashMap.containsKey("pc蛋蛋")) {
                            drawItemBeanHashMap["pc蛋蛋"] = DrawItemBean("pc蛋蛋", ArrayList())
                        }
                        drawItemBeanHashMap["pc蛋蛋"]?.contentBeans?.add(c)
                    }
                    5 -> {
                        if (!drawItemBeanHashMap.containsKey("11选5")) {
                            drawItemBeanHashMap["11选5"] = DrawItemBean("11选5", ArrayList())
                        }
                        drawItemBeanHashMap["11选5"]?.contentBeans?.add(c)
                    }

                    6 -> {
                        if (!drawItemBeanHashMap.containsKey("六合彩")) {
                            drawItemBeanHashMap["六合彩"] = DrawItemBean("六合彩", ArrayList())
                        }
                        drawItemBeanHashMap["六合彩"]?.contentBeans?.add(c)
                    }

                    7 -> {
                        if (!drawItemBeanHashMap.containsKey("快三")) {
                            drawItemBeanHashMap["快三"] = DrawItemBean("快三", ArrayList())
                        }
                        drawItemBeanHashMap["快三"]?.contentBeans?.add(c)
                    }
                    3 -> {
                        if (!drawItemBeanHashMap.containsKey("PK10")) {
                            drawItemBeanHashMap["PK10"] = DrawItemBean("PK10", ArrayList())
                        }
                        drawItemBeanHashMap["PK10"]?.contentBeans?.add(c)
                    }
                    2 -> {
                        if (!drawItemBeanHashMap.containsKey("低频彩")) {
                            drawItemBeanHashMap["低频彩"] = DrawItemBean("低频彩", ArrayList())
                        }
                        drawItemBeanHashMap["低频彩"]?.contentBeans?.add(c)
                    }
                    8 -> {
                        if (!drawItemBeanHashMap.containsKey("快乐十分")) {
                            drawItemBeanHashMap["快乐十分"] = DrawItemBean("快乐十分", ArrayList())
                        }
                        drawItemBeanHashMap["快乐十分"]?.contentBeans?.add(c)
                    }
                    else -> {
                    }
                }
            }
        }

        // Built from HashMap values, so the order of the sections follows hashing, not group
        // number.
        return ArrayList(drawItemBeanHashMap.values)

    }

}
