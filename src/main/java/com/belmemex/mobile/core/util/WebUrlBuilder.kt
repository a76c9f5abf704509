/*
 * Builds park web page links from the configured base URL, read afresh on each call, and turns a
 * builder into a regex matching that page for any park id.
 */
package com.belmemex.mobile.core.util

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.model.park.PointOfInterest
import java.time.Instant
import java.util.Locale
import javax.inject.Inject

class WebUrlBuilder @Inject constructor(val baseUrlPrefs: BaseUrlPrefs) {
    private fun buildBaseUrl(parkId: String): String {
        val parkName = "Sesame Place".lowercase(Locale.US).replace(" ", "-")
        // No separator is added after baseUrl, e.g. base B/ and park 42 give B/sesame-place/42.
        return baseUrl + parkName + "/" + parkId
    }

    val baseUrl: String
        get() = baseUrlPrefs.webUrl

    fun buildLoginUrl(parkId: String): String = buildBaseUrl(parkId) + "/account/login"

    /**
     * More than one catalog entry opens the catalog page; a null catalog or a single entry links
     * straight to productId.
     */
    fun buildPoiUrl(parkId: String, poi: PointOfInterest): String = if (poi.catalog?.let { it.size > 1 } == true) {
        buildBaseUrl(parkId) + "/pois/" + poi.id + "/products/catalog"
    } else {
        buildBaseUrl(parkId) + "/pois/" + poi.id + "/products/" + poi.productId
    }

    fun buildPurchaseConfirmationUrl(parkId: String): String = buildBaseUrl(parkId) + "/checkout/confirmation"

    fun buildLogoutUrl(parkId: String): String = buildBaseUrl(parkId) + "/account/logout"

    fun buildCatalogUrl(parkId: String, catalogId: String): String = buildBaseUrl(parkId) + "/products/catalog/" + catalogId

    fun buildCartUrl(parkId: String): String = buildBaseUrl(parkId) + "/checkout/cart"

    fun buildProductUrl(parkId: String, productId: String, startTime: Instant): String = buildBaseUrl(parkId) + "/products/" + productId + "?startDateTime=" + startTime

    fun buildUrlRegex(builder: (String) -> String): Regex {
        // Passing a character class in place of parkId lets one pattern match any park id.
        var urlPattern = builder("[a-zA-Z0-9-]+")
        // Escape path character for regex
        urlPattern = urlPattern.replace("/", "\\/")
        return Regex("^$urlPattern.*")
    }
}
