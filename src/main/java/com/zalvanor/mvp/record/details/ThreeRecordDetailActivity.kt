/*
 * Shows the details of one record row that is passed in as a Serializable extra under the key
 * "bean". launch packs the row into a Bundle and starts this screen. initView sets the title and
 * makes the left title button close the screen. initdata reads the row back and adds one
 * label/value item per field to llDetail through getContentView, in a fixed order. Several items
 * are added only when their field is non-empty, and the game-name and bet-content items fall back
 * to a second field.
 */
package com.zalvanor.mvp.record.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.zalvanor.R
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.mvp.record.bean.ThreeLotteryRecordBean
import kotlinx.android.synthetic.main.activity_three_record_detail.*
import java.text.SimpleDateFormat

class ThreeRecordDetailActivity : BaseActivity() {
    /**
     * Set in initdata from the launching Intent; null until then.
     */
    var dataBean: ThreeLotteryRecordBean.RowsBean? = null
    var formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    companion object {
        // The key "bean" must match the one read in initdata, and the row must be Serializable for
        // putSerializable.
        fun launch(bean: ThreeLotteryRecordBean.RowsBean, context: Context) {
            val intent = Intent(context, ThreeRecordDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lt_main_title.text = "订单详情"
        lt_main_title_left.setOnClickListener { finish() }
    }

    override fun initdata() {

        // A missing extra casts to null and no rows are added; an extra of another type would
        // throw ClassCastException.
        dataBean = intent.extras?.getSerializable("bean") as ThreeLotteryRecordBean.RowsBean?

        if (dataBean != null) {
            // Html.fromHtml shows the order id in red after the plain label; a null orderId is
            // joined in as the text "null".
            number.text = Html.fromHtml("订单号:<font color=\"red\">" + dataBean?.orderId + "</font>")

            // gameType wins; gameName fills the same label only when gameType is null or empty,
            // and neither row appears if both are.
            if (!dataBean?.gameType.isNullOrEmpty())
                llDetail.addView(
                    getContentView(
                        "游戏名称",
                        dataBean?.gameType!!
                    )
                )
            else if (!dataBean?.gameName.isNullOrEmpty()) llDetail.addView(
                getContentView(
                    "游戏名称",
                    dataBean?.gameName!!
                )
            )

            if (!dataBean?.bettingCode.isNullOrEmpty()) llDetail.addView(
                getContentView(
                    "时间",
                    formatter.format(dataBean?.createDatetime!!)
                )
            )

            if (!dataBean?.gameCode.isNullOrEmpty()) llDetail.addView(
                getContentView(
                    "局号",
                    dataBean?.gameCode!!
                )
            )

            if (!dataBean?.account.isNullOrEmpty()) llDetail.addView(
                getContentView(
                    "账号",
                    dataBean?.account!!
                )
            )

            // These amount rows and the prize row are always added; a null amount prints as
            // "null元".
            llDetail.addView(getContentView("投注金额", "${dataBean?.bettingMoney}元"))
            llDetail.addView(getContentView("有效投注", "${dataBean?.bettingMoney}元"))

            // Same fallback: league fills the bet-content row when bettingContent is null or
            // empty.
            if (!dataBean?.bettingContent.isNullOrEmpty())
                llDetail.addView(getContentView("下注内容", dataBean?.bettingContent!!))
            else if (!dataBean?.league.isNullOrEmpty()) llDetail.addView(
                getContentView(
                    "下注内容",
                    dataBean?.league!!
                )
            )

            llDetail.addView(getContentView("中奖金额", "${dataBean?.winMoney}元"))
        }
    }

    override fun getlayout(): Int {
        return R.layout.activity_three_record_detail
    }

    /**
     * 设置列表数据内容
     * @param tag 项目key
     * @param content 项目内容
     */
    fun getContentView(tag: String, content: String): View {
        // Each call inflates a fresh item view with no parent, fills its two TextViews and leaves
        // attaching it to the caller.
        val contentView = View.inflate(this, R.layout.layout_item_threerecord_detail, null)
        contentView.findViewById<TextView>(R.id.tag).text = tag
        contentView.findViewById<TextView>(R.id.content).text = content
        return contentView
    }
}
