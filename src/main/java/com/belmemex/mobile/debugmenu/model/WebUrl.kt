/*
 * Pairs a default URL with the selected one; both are required.
 */
package com.belmemex.mobile.debugmenu.model

data class WebUrl constructor(
    val defaultUrl: String,
    val selectedUrl: String,
)
