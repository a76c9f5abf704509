/*
 * Gives BuyFragment the buy page address, which is BaseUrlPrefs.otterUrl followed by "/buy", and
 * the bridge context, which is fetched synchronously by blocking on GetBridgeContext each time it
 * is read.
 */
package com.belmemex.mobile.shop.webview

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.model.web.BridgeContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuyViewModel @Inject constructor(
  private val baseUrlPrefs: BaseUrlPrefs,
  private val getBridgeContext: GetBridgeContext
) : ViewModel() {

  val buyUrl: String
    get() = baseUrlPrefs.otterUrl + "/buy"

  val currentBridgeContext: BridgeContext
    get() = getBridgeContext().blockingGet()
}
