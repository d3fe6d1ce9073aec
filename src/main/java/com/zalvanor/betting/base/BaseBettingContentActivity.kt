/*
 * Holds the shared logic of a lottery betting screen, with two modes: in normal mode each selected
 * item keeps its own stake, and in quick mode one amount typed in the input field applies to every
 * selection. Adapters report selections through generalListener or qucikListener, which rebuild
 * the shared bets list; showBottomTxt then recomputes the count and total from that list.
 * setBettingContent resets input and selections, then either renders cached odds items through the
 * abstract betCotent or fetches them first with getContent. betWay validates and confirms the bets
 * before sending them, and resultBeanOkGoCallback refreshes the balance, resets the screen and
 * starts sharing.
 */
package com.zalvanor.betting.base

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.classic.common.MultipleStatusView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.R
import com.zalvanor.app.Url
import com.zalvanor.betting.BettingMode
import com.zalvanor.betting.DoubleUitl
import com.zalvanor.betting.ItemType
import com.zalvanor.betting.base.listener.BetSelectListener
import com.zalvanor.betting.bean.BetItem
import com.zalvanor.betting.bean.BettingResultBean
import com.zalvanor.betting.bean.PlayWayBean
import com.zalvanor.betting.bean.RepOddPlayItemsBean
import com.zalvanor.betting.bean.WinOrLostBean
import com.zalvanor.chat.ShareUtil
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.http.ShareCallBeack
import com.zalvanor.mvp.usercenter.bean.ResultBean
import com.zalvanor.view.dialog.ShareDialog
import com.zalvanor.view.dialog.TipDialog3
import com.zalvanor.view.dialog.TipDialog4
import java.util.ArrayList

/**
 * Implements TextWatcher only so that subclasses can override onTextChanged; the input field's own
 * watcher forwards each edit there.
 */
abstract class BaseBettingContentActivity : BaseBettingMeunActivity(), TextWatcher {
    //是否是普通框，快捷下单的状态
    var isGeneral = true

    //投注开关状态
    var openState = true

    // 投注的信息
    var bets = ArrayList<BetItem>()

    /**
     * Created once on first use, so adapters always receive the same listener instance for the
     * activity's lifetime.
     */
    val generalListener: BetSelectListener by lazy {
        getGeneralListenr()
    }

    val qucikListener: BetSelectListener by lazy {
        getQuickListenr()
    }

    /**
     * Routes selections to addGenerelBets, which keeps each item's own money.
     */
    fun getGeneralListenr(): BetSelectListener {
        return object : BetSelectListener {
            override fun select(list: java.util.ArrayList<BetItem>) {
                addGenerelBets(list)
            }
        }
    }

    /**
     * Routes selections to addQuickBets, which overwrites each item's money with the input field
     * value.
     */
    fun getQuickListenr(): BetSelectListener {
        return object : BetSelectListener {
            override fun select(list: java.util.ArrayList<BetItem>) {
                addQuickBets(list)
            }
        }
    }


    //快捷单是否可以点击
    var quick_bet_clickable = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (curLocttery != null) {
            curLocttery!!.showFlag
            isGeneral = curLocttery!!.showFlag != 2
        }
        // Clearing re-applies the current rule, which also empties the input and the bets list.
        findViewById<TextView>(R.id.clear).setOnClickListener {
            if (curRuler != null) {
                setBettingContent(curRuler)
            }

            findViewById<TextView>(R.id.bet_num).text = "共0注   共0元"
        }

        // Redraws only on an actual switch, so tapping the tab that is already active keeps the
        // current selections.
        findViewById<FrameLayout>(R.id.genetal_bet).setOnClickListener {
            if (!isGeneral && curRuler != null) {
                isGeneral = true
                setBettingContent(curRuler)
            }
        }

        if ("b171" == "x002141") {
            findViewById<TextView>(R.id.today_win_txt).text = "今日盈利"
            findViewById<TextView>(R.id.quick_bet_txt).text = "快捷下单"
        } else {
            findViewById<TextView>(R.id.today_win_txt).text = "今日输赢"
            findViewById<TextView>(R.id.quick_bet_txt).text = "快捷投注"
        }
        // Mirrors the normal-mode tab, and it is additionally gated by quick_bet_clickable.
        findViewById<FrameLayout>(R.id.quick_bet).setOnClickListener {
            if (!quick_bet_clickable) return@setOnClickListener
            if (isGeneral && curRuler != null) {
                isGeneral = false
                setBettingContent(curRuler)
            }

        }

        findViewById<FrameLayout>(R.id.today_win).setOnClickListener {
            showShare()
        }

        // Keeps every selected bet's money in step with the quick-mode amount as the user types.
        findViewById<EditText>(R.id.input_velue).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val velueStr = s.toString()
                if (velueStr.isNotEmpty()) {
                    // A value starting with "." is not a number that showBottomTxt can parse, so
                    // it is skipped before any bet is touched.
                    if (velueStr.startsWith(".")) {
                        //以.开头的输入不处理
                        return
                    }
                }
                // An empty field counts as 0, so deleting the text resets every stake and the
                // total to zero instead of keeping old amounts.
                var volue = if (s.toString().isEmpty()) "0" else s.toString()
                if (bets.size > 0) {
                    for (bet in bets) {
                        bet.money = volue
                    }
                    showBottomTxt()
                }
                // Forwards the edit to the activity's own TextWatcher callback, with start and
                // before set to 0 and count set to the text length, so subclasses can react.
                this@BaseBettingContentActivity.onTextChanged(s, 0, 0, velueStr.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        if ("b171" == "x002141") {
            findViewById<TextView>(R.id.bet).text = "下单"
        }

        findViewById<TextView>(R.id.bet).setOnClickListener {
            betWay()
        }
    }

    /**
     * Cancels the OkGo requests still pending under the win/loss, report and last content URL
     * tags, so their callbacks do not touch this destroyed activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(Url.winOrLost)
        OkGo.getInstance().cancelTag(Url.report)
        if (!TextUtils.isEmpty(curURL)) {
            OkGo.getInstance().cancelTag(curURL)
        }
    }

    /**
     * Runs only on the first call in a row; it disables and clears the adapter's items through
     * open, then drops the selected bets and zeroes the summary.
     */
    override fun distanceOpen(qihao: String, time: String) {
        super.distanceOpen(qihao, time)
        if (openState) {
            openState = false
            open(findViewById<RecyclerView>(R.id.recyclerView), openState)
            bets.clear()
            showBottomTxt()
        }
    }

    /**
     * Re-enables the adapter only if betting was closed. Selections cleared by distanceOpen are
     * not restored.
     */
    override fun distanceClose(qihao: String, time: String) {
        super.distanceClose(qihao, time)
        if (!openState) {
            openState = true
            open(findViewById<RecyclerView>(R.id.recyclerView), openState)
        }
    }

    /**
     * A null lottery falls back to normal mode.
     */
    override fun setIsGeneral() {
        isGeneral = if (curLocttery != null) curLocttery!!.showFlag != 2 else true
    }

    /**
     * Rebuilds the betting panel for the given rule. rule must be non-null, because its
     * oddPlayItems are read with !!.
     */
    override fun setBettingContent(rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?) {
        hideInput()
        // Highlights the active tab and shows the quick-amount bar only in quick mode; the
        // visibility checks avoid re-setting an unchanged value.
        if (isGeneral) {
            findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.yellow2)
            findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.home_bg)
            findViewById<TextView>(R.id.quick_bet_txt).setTextColor(ContextCompat.getColor(this, R.color.normal_txt))
            if(findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility==View.VISIBLE)
                findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.genetal_bet).setBackgroundResource(R.color.home_bg)
            findViewById<TextView>(R.id.genetal_bet_txt).setTextColor(resources.getColor(R.color.normal_txt))
            findViewById<FrameLayout>(R.id.quick_bet).setBackgroundResource(R.color.yellow2)
            findViewById<TextView>(R.id.quick_bet_txt).setTextColor(resources.getColor(R.color.white))
            if(findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility!=View.VISIBLE)
                findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility = View.VISIBLE

        }

        // For nuMode "100" the field accepts whole numbers only; every other mode also allows
        // decimals.
        if (nuMode == "100") {
            findViewById<EditText>(R.id.input_velue).inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            findViewById<EditText>(R.id.input_velue).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // Clearing the text fires the input watcher before bets is cleared, so the summary ends up
        // at zero either way.
        findViewById<EditText>(R.id.input_velue).setText("")
        bets.clear()
        showBottomTxt()
        // Items already loaded for this rule are reused; otherwise getContent fetches them and
        // then calls betCotent itself.
        if (null == rule!!.oddPlayItems || rule.oddPlayItems.size <= 0) {
            getContent()
        } else {
            betCotent(findViewById<RecyclerView>(R.id.recyclerView), openState, isGeneral, rule)
        }
    }

    /**
     * Implemented by each screen to fill recyclerView with the rule's items, using open and
     * isGeneral to decide how they behave.
     */
    abstract fun betCotent(recyclerView: RecyclerView, open: Boolean, isGeneral: Boolean, rule: PlayWayBean.ContentBean.RulesBeanX.RulesBean?)

    /**
     * URL of the last content request. It doubles as the request tag for cancelling and as a guard
     * against sending the same request twice.
     */
    var curURL = ""
    /**
     * Requires code, curRulesBeanX and curRuler to be non-null. Example: lotCode A, lotType 1 and
     * playCode X give the URL base?lotCode=A&lotType=1&playCode=X.
     */
    fun getContent() {
        var url = Url.getGamePlaysContent.toString()
        url += "?lotCode=" + code!!
        url += "&lotType=" + curRulesBeanX!!.lotType
        url += "&playCode=" + curRuler!!.code
        if (!TextUtils.isEmpty(curURL)) {
            // The same URL is either in flight or already loaded, so nothing is sent again.
            if (curURL == url) {
                return
            } else {
                // A different rule was chosen: the older request is cancelled so its late response
                // cannot overwrite the new rule's items.
                OkGo.getInstance().cancelTag(curURL)
                curURL = url
            }
        } else {
            curURL = url
            // The retry handler is attached only when curURL is empty. It clears curURL first so
            // that the duplicate check above does not drop the retried request.
            findViewById<MultipleStatusView>(R.id.multipleStatusView).setOnRetryClickListener {
                curURL = ""
                getContent()
            }
        }

        findViewById<MultipleStatusView>(R.id.multipleStatusView).showLoading()
        BettingMode.getPlayWayContent(this, url, object : OkGoCallback<RepOddPlayItemsBean>() {
            override fun onSuccess(response: RepOddPlayItemsBean?) {
                if (response!!.isSuccess) {
                    findViewById<MultipleStatusView>(R.id.multipleStatusView).showContent()
                    // Caching the items on the rule lets later setBettingContent calls for it skip
                    // the network.
                    curRuler!!.oddPlayItems = response.content
                    betCotent(findViewById<RecyclerView>(R.id.recyclerView), openState, isGeneral, curRuler)
                } else {
                    findViewById<MultipleStatusView>(R.id.multipleStatusView).showError()
                    if (!TextUtils.isEmpty(response.msg))
                        showToast(response.msg)
                }
            }

            override fun parseError() {
                findViewById<MultipleStatusView>(R.id.multipleStatusView).showError()
            }

            override fun onError(response: Response<String>?) {
                findViewById<MultipleStatusView>(R.id.multipleStatusView).showError()
            }

        })
    }


    /**
     * Works only with a BaseBetAdapter. When closing, every item loses its money and selection
     * before the adapter is told the new open state and redrawn.
     */
    open fun open(recyclerView: RecyclerView, isOpen: Boolean) {
        val adapter = recyclerView.adapter
        if (adapter != null && adapter is BaseBetAdapter) {
            if (!isOpen) {
                adapter.data?.let {
                    for (item in it) {
                        item.money = ""
                        item.isSelect = false
                    }
                }
            }
            adapter.open = isOpen
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Checks run in this order: the quick amount (only while the quick bar is visible), the issue
     * info, the rule, then at least one selected bet. The first failure shows a toast and stops.
     */
    open fun betWay() {
        if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility == View.VISIBLE) {
            val velueStr = findViewById<EditText>(R.id.input_velue).text.toString()
            if (velueStr.isNotEmpty()) {
                if (velueStr.startsWith(".")) {
                    //以.开头的输入不合法
                    showToast(if ("b171" == "x002141") "输入积分不合法" else "输入金额不合法")
                    return
                }
            } else {
                showToast(if ("b171" == "x002141") "请输入下单积分" else "请输入投注金额")
                return
            }
        }
        if (info == null) {
            showToast("没有获取期号信息")
            return
        }

        if (curRuler == null) {
            showToast(if ("b171" == "x002141") "没有获取下单任务" else "没有获取投注玩法")
            return
        }

        if (bets.size == 0) {
            showToast("没有选着注数")
            return
        }

        // Sending happens only after the user confirms in TipDialog3, which passes the bet data as
        // it. The order name is "group name-rule name".
        TipDialog3(this, nuMode, curRulesBeanX!!.name + "-" + curRuler!!.name, bets as List<BetItem>?, TipDialog3.ClickListener {
            showloading()
            // A failure while building the call, such as a null current issue, only hides the
            // loading view; resultBeanOkGoCallback handles network results.
            try {
                BettingMode.betting(this
                        , info!!.current!!.qiHao
                        , curRulesBeanX!!.name + "-" + curRuler!!.name
                        , curRulesBeanX!!.code
                        , it
                        , curLocttery
                        , resultBeanOkGoCallback
                )
            } catch (e: Exception) {
                dismiloading()
            }
        }).show()
    }


    /**
     * Same checks as betWay, but confirmation goes through TipDialog4 with only the first selected
     * bet and its curzhushu.
     */
    fun betWay2() {
        if (findViewById<FrameLayout>(R.id.bottom_quick_layout).visibility == View.VISIBLE) {
            val velueStr = findViewById<EditText>(R.id.input_velue).text.toString()
            if (velueStr.isNotEmpty()) {
                if (velueStr.startsWith(".")) {
                    //以.开头的输入不合法
                    showToast(if ("b171" == "x002141") "输入积分不合法" else "输入金额不合法")
                    return
                }
            } else {
                showToast(if ("b171" == "x002141") "请输入下单积分" else "请输入投注金额")
                return
            }
        }
        if (info == null) {
            showToast("没有获取期号信息")
            return
        }

        if (curRuler == null) {
            showToast(if ("b171" == "x002141") "没有获取下单任务" else "没有获取投注玩法")
            return
        }

        if (bets.size == 0) {
            showToast("没有选着注数")
            return
        }

        TipDialog4(this, curRulesBeanX!!.name + "-" + curRuler!!.name, bets.get(0), bets.get(0).curzhushu, TipDialog4.ClickListener {
            showloading()
            try {
                BettingMode.betting(this
                        , info!!.current!!.qiHao
                        , curRulesBeanX!!.name + "-" + curRuler!!.name
                        , curRulesBeanX!!.code
                        , it
                        , curLocttery
                        , resultBeanOkGoCallback
                )
            } catch (e: Exception) {
                dismiloading()
            }
        }).show()
    }

    /**
     * Copies every reported item into a new BetItem of type data with its own stake, then
     * refreshes the summary; the previous selection is fully replaced.
     */
    fun addGenerelBets(list: java.util.ArrayList<BetItem>) {
        bets.clear()
        for (b in list) {
            val bet = BetItem(b.name, b.showName, ItemType.data)
            bet.oddsId = b.oddsId
            bet.playCode = b.playCode
            bet.max = b.max
            bet.min = b.min
            bet.odds = b.odds
            bet.money = b.money
            bets.add(bet)
        }
        showBottomTxt()
    }

    /**
     * Like addGenerelBets, but every copy gets the quick-mode amount. Example: input "" or ".5"
     * gives money "0", and input "10" gives "10" for each bet.
     */
    open fun addQuickBets(list: java.util.ArrayList<BetItem>) {
        bets.clear()
        var volue = findViewById<EditText>(R.id.input_velue).text?.toString()
        if (volue != null && volue.isNotEmpty()) {
            if (volue.startsWith(".")) {
                volue = ""
            }
        }
        if (volue == null || volue.isEmpty()) {
            volue = "0"
        }
        for (b in list) {
            val bet = BetItem(b.name, b.showName, ItemType.data)
            bet.oddsId = b.oddsId
            bet.playCode = b.playCode
            bet.max = b.max
            bet.min = b.min
            bet.odds = b.odds
            bet.money = volue
            bets.add(bet)
        }
        showBottomTxt()
    }

    /**
     * Sums each bet's money with DoubleUitl.add; bets with empty money add nothing. Example:
     * stakes "2", "2" and "1.5" show a count of 3 and a total of 5.5.
     */
    fun showBottomTxt() {
        if (bets.isEmpty()) {
            findViewById<TextView>(R.id.bet_num).text = "共0" + (if ("b171" == "x002141") "福利单" else "注") + "   共0元"
        } else {
            var totale = 0.0
            for (bet in bets) {
                val velue = bet.money
                if (velue != null && velue.isNotEmpty()) {
                    totale = DoubleUitl.add(totale, java.lang.Double.parseDouble(velue))
                }
            }
            findViewById<TextView>(R.id.bet_num).text = "共" + bets.size + (if ("b171" == "x002141") "福利单" else "注") + "   共" + totale + "元"
        }
    }

    /**
     * Loads today's win/loss figures and shows them in a dialog; its share button posts the same
     * figures through share. The loading view is dismissed on every outcome.
     */
    private fun showShare() {
        showloading()
        HttpManager.getObject(this, WinOrLostBean::class.java, Url.winOrLost, null, object : OkGoCallback<WinOrLostBean>() {
            override fun onSuccess(response: WinOrLostBean) {
                dismiloading()
                if (response.isSuccess) {
                    ShareDialog(this@BaseBettingContentActivity, response.allBetAmount + "元", response.allWinAmount + "元", response.yingkuiAmount + "元", object : ShareDialog.ClickListener {
                        override fun onClickListener() {
                            share(response)
                        }
                    }).show()
                } else {
                    if (!TextUtils.isEmpty(response.msg))
                        showToast(response.msg)
                }
            }

            override fun parseError() {
                dismiloading()
                showToast("请求出错")
            }

            override fun onError(response: Response<String>) {
                dismiloading()
                showToast("请求出错")
            }

        })
    }

    /**
     * Posts the bet, win and bunko amounts from the win/loss response to the report URL and
     * reports the outcome in a toast.
     */
    fun share(response: WinOrLostBean) {
        val params = HttpParams()
        params.put("bet", response.allBetAmount)
        params.put("win", response.allWinAmount)
        params.put("bunko", response.yingkuiAmount)
        showloading()
        HttpManager.postObject(this, ResultBean::class.java, Url.report, params, object : OkGoCallback<ResultBean>() {
            override fun onSuccess(response: ResultBean) {
                dismiloading()
                if (response.isSuccess) {
                    showToast("分享成功")
                } else {
                    if (!TextUtils.isEmpty(response.msg))
                        showToast(response.msg)
                }
            }

            override fun parseError() {
                dismiloading()
                showToast("请求出错")
            }

            override fun onError(response: Response<String>) {
                dismiloading()
                showToast("请求出错")
            }
        })
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Empty here; it receives the input length forwarded by the input field's watcher, for
     * subclasses that override it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    //投注完成后的信息
    open var resultBeanOkGoCallback: ShareCallBeack<BettingResultBean> = object : ShareCallBeack<BettingResultBean>() {
        // On success it refreshes the balance and re-applies the current rule to clear selections
        // and input before sharing. Lottery group 6 uses the LHC share calls, and isShare decides
        // whether httpParams are passed on.
        override fun onSuccess(response: BettingResultBean) {
            dismiloading()
            if (response.isSuccess) {
                upBalance()
                setBettingContent(curRuler)
                if (response.isShare) {
                    if (curLocttery?.lotGroup == 6) {
                        ShareUtil.shareBettingLHC(this@BaseBettingContentActivity, httpParams)
                    } else {
                        ShareUtil.shareBetting(this@BaseBettingContentActivity, httpParams)
                    }
                } else {
                    if (curLocttery?.lotGroup == 6) {
                        ShareUtil.shareLHCBetting(this@BaseBettingContentActivity)
                    } else {
                        ShareUtil.shareBetting(this@BaseBettingContentActivity)
                    }
                }

            } else {
                if (!TextUtils.isEmpty(response.msg))
                    showToast(response.msg)
            }
        }

        override fun parseError() {
            dismiloading()
            showToast("请求出错")
        }

        override fun onError(response: Response<String>) {
            dismiloading()
            showToast("请求出错")
        }
    }
}
