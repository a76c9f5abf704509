/*
 * Functional interface that builds an Intent on demand; a lambda can implement it.
 */
package com.belmemex.mobile.launcher

import android.content.Intent

fun interface LaunchIntentFactory {
    fun createLaunchIntent(): Intent
}
