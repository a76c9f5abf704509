/*
 * Pairs a fixed location-page base with the web-view URL stored in the prefs, returned together in
 * one WebUrl.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.WebUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

class GetWebViewUrlsUseCase @Inject constructor(
    private var baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, WebUrl>() {

    override fun execute(params: Unit): WebUrl {
        return WebUrl(
            "https://kidspark.example/location/",
            baseUrlPrefs.webViewUrl
        )
    }

    /**
     * Lets callers write useCase() instead of passing Unit to execute.
     */
    operator fun invoke(): WebUrl = execute(Unit)
}
