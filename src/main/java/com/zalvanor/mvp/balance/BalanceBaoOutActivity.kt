/*
 * Lets the user move money out of the balance account, using an available amount that the caller
 * passes in rather than one fetched here. launch puts the amount into the intent, initdata reads
 * it into money and shows it in the hint, and the fill-all button copies it into the field.
 * Confirming a non-empty amount opens a dialog whose confirm button posts the transfer with the
 * out type. The post goes to the endpoint shared with BalanceBaoInActivity, which also reads this
 * companion's type codes.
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
import com.zalvanor.view.dialog.TipDialog
import com.yinhecity.R
import kotlinx.android.synthetic.main.activity_balance_bao_out.*

/**
 * @content:余额宝转出界面
 */
class BalanceBaoOutActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * These are the values sent as the "type" parameter to the shared transfer endpoint: 1
         * moves money in and 2 moves it out.
         */
        val ACTION_IN_TYPE = 1
        val ACTION_OUT_TYPE = 2
        /**
         * The money extra becomes the available balance shown on this screen, and the context must
         * be an Activity for the cast to succeed.
         */
        fun launch(context: Context, money: Double, requestCode: Int) {
            val intent = Intent(context, BalanceBaoOutActivity::class.java)
            intent.putExtra("money", money)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    // Holds the available balance from the intent; it is 0.0 until initdata runs, or when the
    // extra is missing.
    var money = 0.0
    override fun getlayout() = com.zalvanor.R.layout.activity_balance_bao_out

    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.tvAffirmOut -> {
                showAffirmWindow()
            }
            R.id.tvAllOut -> {
                // Writes Double.toString output, so a balance of 100.0 fills the field as "100.0",
                // without the two-decimal format the transfer-in screen uses.
                etInputMoney.setText(money.toString())
            }
            R.id.tvBack -> {
                finish()
            }
        }
    }

    private fun showAffirmWindow() {
        // Only emptiness is checked, so any non-empty text, including a value above money, is sent
        // to the server as typed.
        if (etInputMoney.text.toString().length <= 0) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
            return
        } else {
            TipDialog(this, "确认转出${etInputMoney.text}元吗？", "取消", "确定", "#ff2525", object : TipDialog.ClickListener {
                override fun but1(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }

                override fun but2(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    outMoney()
                }
            }).show()
        }

    }

    // Posts the amount with ACTION_OUT_TYPE. Each callback path hides the loading indicator, and
    // both failure paths show the same generic error toast.
    private fun outMoney() {
        val httpParams = HttpParams()
        httpParams.put("money", etInputMoney.text.toString())
        httpParams.put("type", ACTION_OUT_TYPE)
        showloading()
        HttpManager.postObject(this, BettingResultBean::class.java, Url.get_out_in_balancebao, httpParams, object : OkGoCallback<BettingResultBean>() {
            override fun onSuccess(response: BettingResultBean) {
                dismiloading()
                super.onSuccess(response)
                // A success closes the screen, while a refusal shows the server message or a
                // fallback text and keeps the screen open.
                if (response.isSuccess()) {
                    Toast.makeText(this@BalanceBaoOutActivity, "转成金额成功", Toast.LENGTH_SHORT).show()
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
                super.parseError()
                dismiloading()
                showToast("请求出错")
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                dismiloading()
                showToast("请求出错")
            }
        })
    }

    // The watcher only switches the confirm button between its filled and grey looks based on
    // whether the field is empty. Clicks stay enabled, so the empty check in showAffirmWindow
    // still applies.
    override fun initView(savedInstanceState: Bundle?) {
        tvTitle.text = "转出"
        tvAffirmOut.setOnClickListener(this)
        tvAllOut.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        etInputMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                if (p0.length > 0) {
                    tvAffirmOut.setTextColor(ContextCompat.getColor(this@BalanceBaoOutActivity, com.zalvanor.R.color.white))
                    tvAffirmOut.background = ContextCompat.getDrawable(this@BalanceBaoOutActivity, com.zalvanor.R.drawable.bg_radius_primary)
                } else {
                    tvAffirmOut.setTextColor(ContextCompat.getColor(this@BalanceBaoOutActivity, com.zalvanor.R.color.color_bfbfbf))
                    tvAffirmOut.background = ContextCompat.getDrawable(this@BalanceBaoOutActivity, com.zalvanor.R.drawable.bg_radius_e6e6e6)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    // Cancels pending requests under the transfer URL tag, the only request this screen makes.
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(Url.get_out_in_balancebao)
    }

    // Reads the amount that launch stored. The hint joins the Double to the text, so 100.0 appears
    // as "可转出余额100.0元".
    override fun initdata() {
        super.initdata()
        val intentEx = intent
        money = intentEx.getDoubleExtra("money", 0.0)
        tip.text = "可转出余额" + money + "元"
    }
}
