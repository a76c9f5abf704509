package com.belmemex.mobile.debugmenu.usecase

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

/**
 * Named arguments let stagingUrl and selectedUrl come before qaUrl without changing meaning. Every host
 * here ends in "/m/", so appended paths resolve under that segment.
 */
class GetWebUrlsUseCase @Inject constructor(
    private var baseUrlPrefs: BaseUrlPrefs
) : BaseUseCase<Unit, EnvironmentUrl>() {

    override fun execute(params: Unit): EnvironmentUrl =
        EnvironmentUrl(
            stagingUrl = "https://test-app.themepark.example/m/",
            selectedUrl = baseUrlPrefs.webUrl,
            qaUrl = "https://qa-app.themepark.example/m/",
            prodUrl = "https://app.themepark.example/m/"
        )

    operator fun invoke(): EnvironmentUrl = execute(Unit)
}
