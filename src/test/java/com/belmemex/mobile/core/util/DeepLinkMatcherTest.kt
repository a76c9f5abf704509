/*
 * Checks which deep-link type the matcher assigns to each path under the configured web base URL
 * and brand segment. It also checks that other hosts, other brands and a null link give
 * UriMatcher.NO_MATCH. The park prefix is built from the app's own cart URL, so these paths follow
 * whatever brand segment WebUrlBuilder writes.
 */
package com.belmemex.mobile.core.util

import android.app.Application
import android.content.UriMatcher
import android.net.Uri
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.DeepLinkMatcher.Type
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkMatcherTest {
    private val webUrl = "http://127.0.0.1:8080/m/"
    /**
     * Base-URL settings backed by a plain shared-preferences file; the matcher compares links
     * against the webUrl set here.
     */
    private val prefs by lazy {
        BaseUrlPrefs(Lazy { RuntimeEnvironment.getApplication().getSharedPreferences("urls", 0) })
            .apply { webUrl = this@DeepLinkMatcherTest.webUrl }
    }

    // The brand segment, as the app's own URL builder writes it.
    private val park by lazy { webUrl + WebUrlBuilder(prefs).buildCartUrl("x").removePrefix(webUrl).substringBefore('/') + "/philadelphia" }

    private fun match(link: String) = DeepLinkMatcher(prefs).match(Uri.parse(link))

    @Test
    fun eachLinkKindHasItsCode() {
        assertEquals(Type.MAP, match("$park/map"))
        assertEquals(Type.PARK_PRODUCT, match("$park/products/p-1"))
        assertEquals(Type.PARK_CATALOG, match("$park/products/catalog/c-1"))
        assertEquals(Type.POI_PRODUCT, match("$park/pois/poi-1/products/p-1"))
        assertEquals(Type.POI_CATALOG, match("$park/pois/poi-1/products/catalog"))
        assertEquals(Type.POI_DETAIL, match("$park/pois/poi-1"))
        assertEquals(Type.DOWNLOAD, match("$park/download"))
        assertEquals(Type.EVENT_DETAIL, match("$park/events/e-1"))
        assertEquals(Type.EVENT_LIST, match("$park/events"))
    }

    @Test
    fun otherHostsOtherBrandsAndNoLinkDoNotMatch() {
        // Only the host and port change here, so a mismatch there alone is enough to miss.
        assertEquals(UriMatcher.NO_MATCH, match(park.replace("127.0.0.1:8080", "127.0.0.2:8080") + "/map"))
        assertEquals(UriMatcher.NO_MATCH, match("${webUrl}other-brand/philadelphia/map"))
        assertEquals(UriMatcher.NO_MATCH, DeepLinkMatcher(prefs).match(null))
    }
}
