/*
 * Per-environment URL choices and the selected one; staging and test are optional.
 */
package com.belmemex.mobile.debugmenu.model

data class EnvironmentUrl constructor(
    val stagingUrl: String = "",
    val testUrl: String = "",
    val qaUrl: String,
    val prodUrl: String,
    val selectedUrl: String
)
