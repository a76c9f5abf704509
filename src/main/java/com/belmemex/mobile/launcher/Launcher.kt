/*
 * Functional interface for one no-argument action; ApplicationModule provides one that opens
 * DiscoveryGuideActivity.
 */
package com.belmemex.mobile.launcher

fun interface Launcher {
    fun launch()
}
