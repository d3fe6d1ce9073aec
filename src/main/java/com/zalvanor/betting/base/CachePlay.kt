/*
 * Process-wide holder for one PlayWayBean in a mutable companion field.
 */
package com.zalvanor.betting.base

import com.zalvanor.betting.bean.PlayWayBean

public class CachePlay{
    companion object{
        var SFLHC: PlayWayBean? = null
    }
}
