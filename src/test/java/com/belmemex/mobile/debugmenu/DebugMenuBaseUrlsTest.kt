/*
 * Checks that the debug menu's URL use cases report the URL stored in BaseUrlPrefs as selected and
 * put fixed presets in the fields their radios read, and that restoreDefaults brings the selection
 * back to the default API host.
 */
package com.belmemex.mobile.debugmenu

import android.app.Application
import android.content.Context
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The base-URL groups the debug menu draws its radios from: the stored URL is the selected one,
 * and each preset sits in the field its radio reads (otter "test" radio = stage CDN, web
 * "staging" radio = test app host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugMenuBaseUrlsTest {

    /**
     * The preferences come from a test-only file that is opened only when BaseUrlPrefs first asks
     * the Lazy for it.
     */
    private val prefs = BaseUrlPrefs(Lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("debug-menu-test", Context.MODE_PRIVATE)
    })

    @Test
    fun storedUrlIsSelectedAndPresetsSitWhereTheRadiosReadThem() {
        prefs.appBaseUrl = "http://127.0.0.1:8080/"
        // Each use case is invoked with () and returns its group of URLs, read from the current
        // prefs.
        val appBase = GetAppBaseUrlsUseCase(prefs)()
        assertEquals("http://127.0.0.1:8080/", appBase.selectedUrl)
        assertEquals("https://qa.api.themepark.example/", appBase.qaUrl)
        assertEquals("https://stage-cdn.themepark.example", GetOtterUrlsUseCase(prefs)().testUrl)
        assertEquals("https://test-app.themepark.example/m/", GetWebUrlsUseCase(prefs)().stagingUrl)

        // Drops the stored choice, so the selected URL falls back to the default host.
        prefs.restoreDefaults()
        assertEquals("https://public.api.example/", GetAppBaseUrlsUseCase(prefs)().selectedUrl)
    }
}
