/*
 * Builds the debug menu's app API choices: a fixed QA host and a fixed production host, plus
 * whichever base URL the prefs hold right now.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

class GetAppBaseUrlsUseCase @Inject constructor(
    private var baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    /**
     * Reads appBaseUrl on every call instead of caching it, so a changed preference shows up the
     * next time this runs.
     */
    override fun execute(params: Unit): EnvironmentUrl =
        EnvironmentUrl(
            qaUrl = "https://qa.api.themepark.example/",
            prodUrl = "https://api.themepark.example/",
            selectedUrl = baseUrlPrefs.appBaseUrl
        )

    operator fun invoke(): EnvironmentUrl = execute(Unit)
}
