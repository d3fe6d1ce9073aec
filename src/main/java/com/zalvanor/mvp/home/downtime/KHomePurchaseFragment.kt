/*
 * Shows the purchase screen: initView asks a TimeViewModel to load data and observes its netstate,
 * switching the MultipleStatusView between loading (0), content (1) and error (2). Only when the
 * state reaches 1 does setView build the ViewPager of PurchaseFragmentAdapter pages and the three
 * custom tabs. The retry button reruns the same load.
 */
package com.zalvanor.mvp.home.downtime

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.classic.common.MultipleStatusView
import com.zalvanor.R
import com.zalvanor.mvp.base.BaseFragment
import com.zalvanor.mvp.home.adapter.PurchaseFragmentAdapter

class KHomePurchaseFragment:BaseFragment() {
    var timeViewModel:TimeViewModel?=null
    /**
     * Index of the page last selected in the pager, updated by the page listener set up in
     * setView.
     */
    var curVisPage=0

    /**
     * tabNames and tabIcons are read by tab index, so both must stay in the same order and hold at
     * least three entries.
     */
    internal var tabNames= arrayOf("全部彩种","高频彩","低频彩")
    internal var tabIcons=intArrayOf(R.mipmap.shoping_cart,R.mipmap.time_clock2,R.mipmap.time_clock1)

    override fun initView(view: View?) {
        timeViewModel= ViewModelProviders.of(this).get(TimeViewModel::class.java)
        timeViewModel?.netstate?.observe(viewLifecycleOwner, Observer { integer ->
            if (integer == 0) {
                this.view?.findViewById<MultipleStatusView>(R.id.multipleStatusView)!!.showLoading()
            } else if (integer == 1) {
                this.view?.findViewById<MultipleStatusView>(R.id.multipleStatusView)!!.showContent()
                // Runs on every success, including after a retry, so the pager and tabs are built
                // again each time.
                setView()
            } else if (integer == 2) {
                this.view?.findViewById<MultipleStatusView>(R.id.multipleStatusView)!!.showError()
            }
        })

        this.view?.findViewById<MultipleStatusView>(R.id.multipleStatusView)!!.setOnRetryClickListener {
            timeViewModel?.getDdata()
        }
        timeViewModel?.getDdata()//初始化在这里
    }

    fun setView() {
        view?.findViewById<ViewPager>(R.id.viewpager)!!.setOffscreenPageLimit(3)
        view?.findViewById<ViewPager>(R.id.viewpager)!!.adapter=PurchaseFragmentAdapter(childFragmentManager)
        view?.findViewById<ViewPager>(R.id.viewpager)!!.addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curVisPage=position
            }

        })

        view?.findViewById<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(view?.findViewById<ViewPager>(R.id.viewpager))
        var i=0
        // Runs for i = 0, 1, 2; getTabAt(i++) fetches tab i and then increments, so tabNames[i-1]
        // and tabIcons[i-1] refer to that same tab, e.g. the first pass fetches tab 0 and reads
        // index 0.
        while ( (i+1)<= 3){
            val tab = view?.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(i++)
            tab!!.setCustomView(R.layout.tab_purchase_item)
            val tvTabName=tab!!.customView!!.findViewById<View>(R.id.tab_name) as TextView
            val ivIcon=tab!!.customView!!.findViewById<View>(R.id.tab_icon) as ImageView

            tvTabName.setText(tabNames[i-1])
            ivIcon.setImageResource(tabIcons[i-1])


        }
    }

    override fun getLayoutId(): Int {
         return R.layout.home_purchase_fragment_layout
    }
}
