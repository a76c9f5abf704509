/*
 * Checks the web URLs the builder forms from a base URL held in shared-preferences settings. It
 * tests whether a point of interest links to its product or to its catalog. It also tests that a
 * URL regex built from one page builder matches that page for any park, but not a different page.
 */
package com.belmemex.mobile.core.util

import android.app.Application
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.POICatalog
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebUrlBuilderTest {
    private val builder by lazy {
        WebUrlBuilder(
            BaseUrlPrefs(Lazy { RuntimeEnvironment.getApplication().getSharedPreferences("urls", 0) })
                .apply { webUrl = "http://127.0.0.1:8080/m/" },
        )
    }

    /**
     * Only id, productCatalogId and catalog feed the expected URLs; every other field is null,
     * zero or false.
     */
    private fun poi(catalog: List<POICatalog>?) = PointOfInterest(
        id = "poi-7", name = "Cabana 7", description = null, type = PointOfInterestType.CABANAS, shortDescription = null,
        subtype = null, attractionId = null, productCatalogId = "prod-9", passMemberProductCatalogId = null,
        headlineImageId = null, listingImageId = null, logoImageId = null, imageId = null, headlineImageUrl = null,
        listingImageUrl = null, logoImageUrl = null, imageUrl = null, closedImageUrl = null,
        coordinate = Coordinate(0f, 0f), supportsAllDayDining = false, specialtyDining = false,
        onlineOrderingEnabled = false, onlineOrderingUrl = null, additionalDetailsPdfUrl = null, staticMenuUrl = null,
        minimumHeight = 0, accessibilityNotes = null, allergens = null, catalog = catalog,
    )

    @Test
    fun poiLinksGoToTheProductOrToTheCatalog() {
        // The park prefix is taken from the cart URL by dropping its /checkout/cart ending, so the
        // test needs no knowledge of the brand segment between the base and the park id.
        val park = builder.buildCartUrl("park-1").removeSuffix("/checkout/cart")
        assertTrue(park.startsWith("http://127.0.0.1:8080/m/") && park.endsWith("/park-1"))

        assertEquals("$park/pois/poi-7/products/prod-9", builder.buildPoiUrl("park-1", poi(listOf(POICatalog("a", null)))))
        // With two catalog entries the link goes to the catalog page. With a single entry it leads
        // to the product given by productCatalogId.
        assertEquals(
            "$park/pois/poi-7/products/catalog",
            builder.buildPoiUrl("park-1", poi(listOf(POICatalog("a", null), POICatalog("b", null)))),
        )
    }

    @Test
    fun urlRegexMatchesAnyParkOfTheSamePage() {
        // The regex comes from passing the builder function itself, so any park id in that
        // position matches, and a trailing query string is still accepted.
        val confirmation = builder.buildUrlRegex(builder::buildPurchaseConfirmationUrl)
        assertTrue(confirmation.matches(builder.buildPurchaseConfirmationUrl("other-park") + "?order=1"))
        assertFalse(confirmation.matches(builder.buildCartUrl("other-park")))
    }
}
