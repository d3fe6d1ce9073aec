/*
 * Lets the user move money into the balance account. The screen fetches the transferable balance
 * when it opens, asks for confirmation of the typed amount in a dialog, and then posts it.
 * initView wires the clicks and the text watcher and calls getBalance, whose result fills the hint
 * and enables the fill-all shortcut. A tap on confirm goes through showAffirmWindow, which opens
 * the dialog only for a non-empty field; the dialog's confirm button calls affirmInMoney. The
 * transfer shares its endpoint with the transfer-out screen and is told apart by the type field,
 * and onDestroy cancels both kinds of pending request.
 */
package com.zalvanor.mvp.balance

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zalvanor.app.Url
import com.zalvanor.betting.bean.BettingResultBean
import com.zalvanor.http.HttpManager
import com.zalvanor.http.OkGoCallback
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.mvp.home.bean.BalanceBean
import com.zalvanor.view.dialog.TipDialog
import com.yinhecity.R
import kotlinx.android.synthetic.main.activity_balance_bao_in.*

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @content:余额宝转入界面
 */
class BalanceBaoInActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * The context is cast to Activity, so a non-Activity context throws ClassCastException;
         * the request code is handed back to the caller's onActivityResult.
         */
        fun launch(context: Context, requesrCode: Int) {
            (context as Activity).startActivityForResult(Intent(context, BalanceBaoInActivity::class.java), requesrCode)
        }
    }

    override fun getlayout() = com.zalvanor.R.layout.activity_balance_bao_in

    /**
     * Sends the confirm button to the dialog flow and the back button to finish; clicks on other
     * views do nothing.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.tvAffirmIn -> {
                showAffirmWindow()
            }
            R.id.tvBack -> finish()
        }
    }

    private fun showAffirmWindow() {
        // Only an empty field is rejected here; any other text is sent exactly as typed.
        if (etInputMoney.text.toString().length <= 0) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
            return
        } else {
            // The first button (but1) only closes the dialog, while the second closes it and
            // starts the transfer, so no request is made until the user confirms.
            TipDialog(this, "确认转入${etInputMoney.text}元吗？", "取消", "确定", "#ff2525", object : TipDialog.ClickListener {
                override fun but1(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }

                override fun but2(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    affirmInMoney()
                }
            }).show()
        }

    }

    /**
     * Posts the typed amount with the transfer-in type code from BalanceBaoOutActivity, so both
     * screens call the same endpoint and differ only in that field. The loading indicator shown
     * here is hidden again on each callback path below: success, parse error and network error.
     */
    private fun affirmInMoney() {
        val httpParams = HttpParams()
        httpParams.put("money", etInputMoney.text.toString())
        httpParams.put("type", BalanceBaoOutActivity.ACTION_IN_TYPE)
        showloading()
        HttpManager.postObject(this, BettingResultBean::class.java, Url.get_out_in_balancebao, httpParams, object : OkGoCallback<BettingResultBean>() {
            override fun onSuccess(response: BettingResultBean) {
                super.onSuccess(response)
                dismiloading()
                // A success closes the screen. A refusal shows the server message, or a fallback
                // text when the message is empty, and leaves the screen open for another try.
                if (response.isSuccess()) {
                    Toast.makeText(this@BalanceBaoInActivity, "转入金额成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        showToast(response.msg)
                    } else {
                        showToast("无数据返回")
                    }
                }
            }

            override fun parseError() {
                dismiloading()
                super.parseError()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                dismiloading()
                Toast.makeText(this@BalanceBaoInActivity, response.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The watcher switches the confirm button between a filled primary look with white text while
     * the field holds any character and a grey look when it is empty. The button stays clickable
     * either way, so showAffirmWindow still needs its own empty check.
     */
    override fun initView(savedInstanceState: Bundle?) {
        tvTitle.text = "转入余额宝"
        tvAffirmIn.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        etInputMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                if (p0.length > 0) {
                    tvAffirmIn.setTextColor(ContextCompat.getColor(this@BalanceBaoInActivity, com.zalvanor.R.color.white))
                    tvAffirmIn.background = ContextCompat.getDrawable(this@BalanceBaoInActivity, com.zalvanor.R.drawable.bg_radius_primary)
                } else {
                    tvAffirmIn.setTextColor(ContextCompat.getColor(this@BalanceBaoInActivity, com.zalvanor.R.color.color_bfbfbf))
                    tvAffirmIn.background = ContextCompat.getDrawable(this@BalanceBaoInActivity, com.zalvanor.R.drawable.bg_radius_e6e6e6)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // The balance is fetched once per screen creation, and until a success arrives the
        // fill-all button is not made visible by this code.
        getBalance()
    }

    /**
     * Requests the member info and, on a success response, shows the balance as the transferable
     * amount and reveals the fill-all button; an unsuccessful response leaves the screen
     * unchanged.
     */
    fun getBalance() {
        HttpManager.getObject(this, BalanceBean::class.java, Url.BASE_URL + Url.meminfo, null, object : OkGoCallback<BalanceBean>() {
            override fun onSuccess(response: BalanceBean) {
                if (response.isSuccess()) {
                    try {
                        // The balance goes through its string form so that BigDecimal sees the
                        // decimal digits rather than the binary double. FLOOR then cuts it down:
                        // 12.349 becomes 12.34, and -1.234 becomes -1.24. The pattern prints 5.0
                        // as "5.00".
                        val format = DecimalFormat("#0.00")
                        // truncate the balance to two decimal places
                        response.content.balance = BigDecimal(response.content.balance.toString()).setScale(2, RoundingMode.FLOOR).toDouble()
                        tip.text = "可转入余额" + format.format(response.content.balance) + "元"
                        tvAllin.visibility = View.VISIBLE
                        // The handler captures this response, so the fill-all button writes the
                        // balance from the latest successful fetch with two decimals.
                        tvAllin.setOnClickListener {
                            etInputMoney.setText(format.format(response.content.balance))
                        }
                    } catch (e: Exception) {
                        // leave the balance hint unchanged on malformed data
                    }
                }
            }
        })
    }

    /**
     * Cancels pending OkGo requests filed under the tags matching both URL strings used by this
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(Url.get_out_in_balancebao)
        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.meminfo)

    }
}
