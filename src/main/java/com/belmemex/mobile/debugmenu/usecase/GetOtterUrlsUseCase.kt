/*
 * Offers three fixed hosts (test, QA and production) next to the URL currently held in the prefs,
 * all in one EnvironmentUrl.
 */
package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

class GetOtterUrlsUseCase @Inject constructor(
    private var baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    override fun execute(params: Unit): EnvironmentUrl {
        // Read at call time, not at construction, so the result follows the latest stored value.
        val otterUrl = baseUrlPrefs.otterUrl

        // Unlike the app base URLs, these hosts have no trailing slash.
        return EnvironmentUrl(
            testUrl = "https://stage-cdn.themepark.example",
            qaUrl = "https://qa-cdn.themepark.example",
            prodUrl = "https://cdn.themepark.example",
            selectedUrl = otterUrl
        )
    }

    operator fun invoke(): EnvironmentUrl = execute(Unit)
}
