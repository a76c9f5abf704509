/*
 * Pairs the fixed directions endpoint with the directions URL currently stored in the prefs, for
 * the debug menu.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.WebUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

class GetMapBoxUrlsUseCase @Inject constructor(
    private var baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, WebUrl>() {

    /**
     * WebUrl is built positionally: fixed endpoint first, stored value second, so swapping the
     * arguments would swap their roles.
     */
    override fun execute(params: Unit): WebUrl =
        WebUrl(
            "https://api.mapbox.com/directions/v5/",
            baseUrlPrefs.mapBoxUrl
        )

    operator fun invoke(): WebUrl = execute(Unit)
}
