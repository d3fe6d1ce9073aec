/*
 * Shows a table of odds per play type for one lottery group, with a two-level tag menu for picking
 * the group. initView wires the menu and attaches the presenter. initdata asks the presenter for
 * play kinds, which arrive in getPlayKindData; that method fills both tag layouts and requests
 * details, which arrive in getDetailListData and fill the trend table. The menu handlers share the
 * list fields and the two selected beans, so reopening the menu restores the last choice. A
 * Handler-posted runnable alternates the two header titles until onDestroy removes it.
 */
package com.zalvanor.mvp.agent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.zalvanor.R
import com.zalvanor.mvp.agent.baseview.IBackPointView
import com.zalvanor.mvp.agent.bean.DetailListDataBean
import com.zalvanor.mvp.agent.bean.GroupListBean
import com.zalvanor.mvp.agent.bean.OddsTrendBean
import com.zalvanor.mvp.agent.presenter.BackPointPresent
import com.zalvanor.mvp.base.BaseActivity
import com.zalvanor.view.flowlayout.FlowLayout
import com.zalvanor.view.flowlayout.TagAdapter
import com.zalvanor.view.table.model.ICellList
import com.zalvanor.view.table.widget.TableHeaderBean
import kotlinx.android.synthetic.main.activity_back_point_list.*

class BackPointListActivity : BaseActivity(), IBackPointView {

    // getPlayKindData fills this with the first-level groups; later code dereferences it with !!,
    // so it must be loaded before the menu is used.
    var playKindList: ArrayList<GroupListBean.ContentBean>? = null
    // Items of the group now shown in the second tag layout; the same list object is cleared and
    // refilled on each group change.
    var playSecondKindList: ArrayList<GroupListBean.ContentBean.PlayItemsBean>? = null
    var tagFirstAdapter: TagAdapter<GroupListBean.ContentBean>? = null
    var tagSecondAdapter: TagAdapter<GroupListBean.ContentBean.PlayItemsBean>? = null

    // Together with the two lists below, this holds the last detail load: row titles, row cells
    // and header cells, rebuilt together by getDetailListData.
    val playWayList: ArrayList<String> = arrayListOf()

    val cellLists: ArrayList<ICellList?> = arrayListOf()
    
    val tableHeaderBeanList = ArrayList<TableHeaderBean>()


    var handler= Handler()
    // Gates only the title swap; runWay keeps rescheduling itself either way.
    var animstart=true

    // Four 500 ms vertical slides, built once from main_title1's height on the first tick.
    var inAnim1: TranslateAnimation? = null
    var outAnim1: TranslateAnimation? = null
    var inAnim2: TranslateAnimation? = null
    var outAnim2: TranslateAnimation? = null

    // Delay in milliseconds between title swaps.
    var animTime=3500L

    var textRun=Runnable {
        runWay()
    }

    fun runWay() {
        // Rescheduling comes first, so the loop keeps running through the early returns below.
        handler.postDelayed(textRun,animTime)
        if(!animstart){
            return
        }
        // Built on the first tick rather than in initView, since a view's height is 0 until
        // layout; the height read here is reused for every later swap.
        if (inAnim1 == null) {
            inAnim1 = TranslateAnimation(0f,
                    0f, -main_title1.height.toFloat(), 0f)
            inAnim1?.duration = 500

            outAnim1 = TranslateAnimation(0f, 0f, 0f, main_title1.height.toFloat())
            outAnim1?.duration = 500

            inAnim2 = TranslateAnimation(0f,
                    0f, 0f, -main_title1.height.toFloat())
            inAnim2?.duration = 500

            outAnim2 = TranslateAnimation(0f, 0f, main_title1.height.toFloat(), 0f)
            outAnim2?.duration = 500;
        }


        // With no second title there is nothing to alternate, so the second title is just shown.
        if(TextUtils.isEmpty(main_title2.text)){
            main_title2.visibility=View.VISIBLE
            return
        }

        // With a height of 40, this branch slides title1 from 0 to -40 (up and out) while title2
        // comes in from 40 to 0; the else branch slides title2 from 0 to 40 (down and out) and
        // title1 in from -40 to 0.
        if (main_title1.visibility == View.VISIBLE){
            main_title1.startAnimation(inAnim2)
            main_title1.visibility=View.GONE
            main_title2.startAnimation(outAnim2)
            main_title2.visibility=View.VISIBLE
        }else{
            main_title2.startAnimation(outAnim1)
            main_title2.visibility=View.GONE
            main_title1.startAnimation(inAnim1)
            main_title1.visibility=View.VISIBLE
        }

    }

    override fun getlayout(): Int {
        return R.layout.activity_back_point_list
    }

    private val mBackPointPresent: BackPointPresent by lazy { BackPointPresent() }

    var playKindBean: GroupListBean.ContentBean? = null
    var playSecondKindBean: GroupListBean.ContentBean.PlayItemsBean? = null

    // Turns each content bean into one table row: its name is the row title and its items' odds
    // are the cells. Null input leaves the table unchanged.
    override fun getDetailListData(dataList: List<DetailListDataBean.ContentBean>?) {
       if(dataList==null){
           return
       }

       // Without this, a second load would append its rows after the previous ones.
       if(cellLists.size>0){
           playWayList.clear()
           tableHeaderBeanList.clear()
           cellLists.clear()
       }
        for(data in dataList){

           playWayList.add(data.name)

            val titles=arrayListOf<String>()

            for(item in data.items){
                // Header cells come from the item nums at width 80 and are added only while the
                // header is shorter than the current row's item count, so the first row sets the
                // columns.
                if(tableHeaderBeanList.size<data.items.size){
                    tableHeaderBeanList.add(TableHeaderBean(item.num.toString(),80))
                }
                titles.add(item.odds.toString())
            }

            val oddsTrendBean= OddsTrendBean(this, titles)

            cellLists.add(oddsTrendBean)
        }
        // On the first load the table is styled, initialized and bound; later loads call update
        // and then rebind the rebuilt lists.
        if(!isValidate){
            trendTableView.setLinecolor(Color.BLACK)

            trendTableView.setHeadLineColor(Color.GRAY)
            trendTableView.setSideTitleColor(Color.GRAY)
            trendTableView.setIntervalcolor(resources.getColor(R.color.gray2))
            trendTableView.initView()

            trendTableView.bindTableHeaderData( tableHeaderBeanList,Color.GRAY, Color.BLACK,resources.getColor(R.color.transparent))

            trendTableView.bindTableLeftSideData("玩法", playWayList,Color.BLACK,resources.getColor(R.color.gray2),resources.getColor(R.color.transparent))
            trendTableView.bindTableData(cellLists)
            isValidate=true
        }else{
            trendTableView.update()

            trendTableView.bindTableHeaderData( tableHeaderBeanList,Color.GRAY, Color.BLACK,resources.getColor(R.color.transparent))

            trendTableView.bindTableLeftSideData("玩法", playWayList,Color.BLACK,resources.getColor(R.color.gray2),resources.getColor(R.color.transparent))

            trendTableView.bindTableData(cellLists)
        }

        // Undoes getError's no-data state once data arrives.
        if(nodataView.visibility==View.VISIBLE){
            nodataView.visibility=View.GONE
            rlContent.visibility=View.VISIBLE

        }

    }

    // Set once the table has been initialized, so styling and initView run only once.
    var isValidate = false

    // Fills the first tag layout with the groups and preselects the first group and its first
    // item. It then restarts the title loop and requests details for that item. beanList and its
    // first group's items must not be empty, or the [0] and get(0) reads throw.
    override fun getPlayKindData(beanList: List<GroupListBean.ContentBean>?) {
        if (beanList == null) {
            return
        }
        tagflowLayout1.minSelectCount = 1
        tagflowLayout12.minSelectCount = 1
        if (playKindList == null) {
            playKindList = arrayListOf()
        }
        // Cleared and refilled rather than replaced, so the list object stays the same.
        playKindList!!.clear()
        playKindList!!.addAll(beanList)
        tagFirstAdapter = object : TagAdapter<GroupListBean.ContentBean>(beanList) {
            override fun getView(parent: FlowLayout, position: Int, t: GroupListBean.ContentBean): View {
                val view = LayoutInflater.from(this@BackPointListActivity).inflate(R.layout.betting_meun_item, parent, false) as TextView
                view.text = t.name
                return view
            }

        }

        tagflowLayout1.adapter = tagFirstAdapter
        main_title1.text=playKindList!![0].name
        // Only the first index of the selected set is used; the second list is refilled from that
        // group and its layout rebuilt.
        tagflowLayout1.setOnSelectListener {
            playKindBean = playKindList!![it.toTypedArray().get(0)]

            playSecondKindList!!.clear()
            playSecondKindList!!.addAll(playKindList!![it.toTypedArray().get(0)].playItems)

            main_title1.text=playKindList!![it.toTypedArray().get(0)].name


            setSecondView()
        }


        // Initialized here, before any user selection can reach the listener above, which uses it
        // with !!.
        if (playSecondKindList == null) {
            playSecondKindList = arrayListOf()
        }
        playSecondKindList!!.clear()
        playSecondKindList!!.addAll(beanList.get(0).playItems)
        setSecondView()

        main_title2.text=playSecondKindList!![0].name

        // Removing first keeps a reload, such as the retry from nodataView, from starting a second
        // loop.
        handler.removeCallbacks(textRun)
        handler.postDelayed(textRun,animTime)

        mBackPointPresent.getDetailList(this,beanList.get(0).playItems.get(0).lotType,beanList.get(0).playItems.get(0).groupId)
    }

    // Rebuilds the second tag layout over playSecondKindList. Picking an item stores it, shows its
    // name, requests its details and closes the menu.
    fun setSecondView(){
        val finalPlaySecondKindList = playSecondKindList
        tagSecondAdapter = object : TagAdapter<GroupListBean.ContentBean.PlayItemsBean>(finalPlaySecondKindList) {
            override fun getView(parent: FlowLayout, position: Int, t: GroupListBean.ContentBean.PlayItemsBean): View {
                val view = LayoutInflater.from(this@BackPointListActivity).inflate(R.layout.betting_meun_item, parent, false) as TextView
                view.text = t.name
                return view
            }

        }
        tagflowLayout12.adapter = tagSecondAdapter
        tagflowLayout12.setOnSelectListener {
            // An empty selection is ignored, so the last request stays in effect.
            if (playSecondKindList == null || it == null || it.size<=0) {
                return@setOnSelectListener
            }
            playSecondKindBean=playSecondKindList!![it.toTypedArray().get(0)]

            main_title2.text=playSecondKindList!![it.toTypedArray().get(0)].name

            mBackPointPresent.getDetailList(this,playSecondKindList!![it.toTypedArray().get(0)].lotType,playSecondKindList!![it.toTypedArray().get(0)].groupId)

            play_way_menu.visibility=View.GONE

        }

        // Restores the earlier second-level choice by groupId. The return leaves setSecondView at
        // the first match; with no match, nothing is selected.
        if(playSecondKindBean!=null){
            //处理选中
            var index=0
            playSecondKindList!!.forEach{
                if(playSecondKindBean!!.groupId==it.groupId){
                    tagSecondAdapter!!.setSelectedList(index)
                    return
                }
                index++
            }
        }
    }

    // Shows msg only when it is non-empty, then swaps the table for the no-data view.
    override fun getError(msg: String?) {

        if(!TextUtils.isEmpty(msg)){
            showToast(msg)
        }

        nodataView.visibility=View.VISIBLE
        rlContent.visibility=View.GONE

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBackPointPresent.attachView(this)
        seting.visibility=View.GONE
        // Toggles the menu. On opening, the saved group is looked up by name and reselected, and
        // its items are reloaded so setSecondView can reselect the saved item. Without saved
        // beans, index 0 is selected at both levels.
        select_play.setOnClickListener {
            if(play_way_menu.visibility==View.VISIBLE){
                play_way_menu.visibility=View.GONE
            }else{
                play_way_menu.visibility=View.VISIBLE

                if(playKindBean!=null && playSecondKindBean!=null){
                    //处理选中
                    var index=0
                    playKindList!!.forEach{
                        if(it.name==playKindBean!!.name){
                            tagFirstAdapter!!.setSelectedList(index)

                            playSecondKindList!!.clear()
                            playSecondKindList!!.addAll(it.playItems)
                            setSecondView()

                         return@setOnClickListener
                        }
                        index++
                    }
                }else{
                    // The beans stay null here if play kinds have not loaded yet.
                    tagFirstAdapter?.setSelectedList(0)
                    tagSecondAdapter?.setSelectedList(0)
                    playKindBean = playKindList?.get(0)
                    playSecondKindBean = playSecondKindList?.get(0)
                }
            }
        }
        dmmiss.setOnClickListener {
            play_way_menu.visibility=View.GONE
        }


        // Tapping the no-data view retries from the play-kind request.
        nodataView.setItemClickListener {
            initdata()
        }
        lt_main_title_left.setOnClickListener {
            finish()
        }
    }

    override fun initdata() {
        mBackPointPresent.getPlayKinds(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the title loop; otherwise the Handler would keep reposting the runnable after the
        // activity is gone.
        handler.removeCallbacks(textRun)
    }

    // Opens this screen with no extras; all data is fetched after start.
    companion object {
        fun launch(
                context: Context) {
            context.startActivity(Intent(context, BackPointListActivity::class.java))
        }
    }
}
