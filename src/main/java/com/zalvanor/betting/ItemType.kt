package com.zalvanor.betting

class ItemType {
    companion object {
        /**
         * View type ids. Every entry needs a distinct value.
         */
        val head = 0 //head
        val head2 = 2 //head
        val head3 = 6
        val data = 1 //data
        val data1 = 8 //data横向
        val data2 = 9 //data横向
        val data3 = 10 //data横向
        val data_back = 5 //背景图
        val nuData1All = 3 //数据横向分组
        val nuData = 4 //数据垂直分组
        val line = 7 //分割线
    }
}
