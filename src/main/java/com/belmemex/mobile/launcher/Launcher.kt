package com.belmemex.mobile.launcher

/**
 * Starts an app screen; see the "Main" binding in ApplicationModule.
 */
interface Launcher {
    fun launch()
}
