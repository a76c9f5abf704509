/*
 * A closed set of web view commands, so a when over Action can cover every case without an else
 * branch.
 */
package com.belmemex.mobile.shop.webview

sealed class Action {
    object RetrieveCurrentPark : Action()
    data class LoadUrlWithCookie(
        val url: String? = null,
        val useLoadStateDelay: Boolean = false,
    ) : Action()
    data class InterceptWebViewNavigation(val url: String) : Action()
    object RefreshCart : Action()
}
