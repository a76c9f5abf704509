/*
 * Maps web links to Type codes with a UriMatcher that is built once from the configured web URL's
 * authority. Every pattern is the authority, any segment, the brand segment, any segment, and then
 * a route.
 */
package com.belmemex.mobile.core.util

import android.content.UriMatcher
import android.net.Uri
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import java.util.Locale
import javax.inject.Inject

/**
 * Patterns to disambiguate universal/app links in the application
 */
class DeepLinkMatcher
    @Inject
    constructor(
        val baseUrlPrefs: BaseUrlPrefs,
    ) {
        // Read at construction, so later changes to webUrl do not reach this instance.
        private val AUTHORITY = Uri.parse(baseUrlPrefs.webUrl).authority

        // Brand segment of the link path
        private val BRAND_PATH = "Sesame Place".lowercase(Locale.US).replace(" ", "-")

        private val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(AUTHORITY, "*/$BRAND_PATH/*/download", Type.DOWNLOAD)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/map", Type.MAP)
                // UriMatcher takes the first matching sibling in the order they were added, so
                // each literal catalog route is added before its * sibling. For example,
                // a/<brand>/b/pois/c/products/catalog yields POI_CATALOG, not POI_PRODUCT.
                addURI(AUTHORITY, "*/$BRAND_PATH/*/pois/*/products/catalog", Type.POI_CATALOG)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/pois/*/products/*", Type.POI_PRODUCT)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/pois/*", Type.POI_DETAIL)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/events/*", Type.EVENT_DETAIL)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/events", Type.EVENT_LIST)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/events/", Type.EVENT_LIST)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/products/catalog/*", Type.PARK_CATALOG)
                addURI(AUTHORITY, "*/$BRAND_PATH/*/products/*", Type.PARK_PRODUCT)
            }

        // Null gives NO_MATCH (-1), which no Type code uses.
        fun match(uri: Uri?) = if (uri != null) uriMatcher.match(uri) else UriMatcher.NO_MATCH

        object Type {
            const val MAP = 1
            const val PARK_PRODUCT = 2
            const val PARK_CATALOG = 3
            const val POI_PRODUCT = 4
            const val POI_CATALOG = 5
            const val POI_DETAIL = 6
            const val DOWNLOAD = 7
            const val EVENT_DETAIL = 8
            const val EVENT_LIST = 9
        }
    }
