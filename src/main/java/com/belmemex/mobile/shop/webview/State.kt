/*
 * Each subclass is one outcome the shop web view model emits and carries only that outcome's data.
 * NoOp marks an action that yields no data.
 */
package com.belmemex.mobile.shop.webview

sealed class State {

    data class CurrentParkLoaded(val parkId: String?) : State()
    data class CookieLoaded(
        val cookie: String,
        val url: String? = null
    ) : State()

    data class WebViewUrlLoaded(val url: String) : State()
    data class LoginUrlLoaded(val url: String? = null) : State()

    data class PurchaseConfirmed(val orderNumber: String) : State()

    object NoOp : State()
}
