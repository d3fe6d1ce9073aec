/*
 * Declares a singleton object named DecimalUtils with no members.
 */
package com.zalvanor.util

object DecimalUtils
