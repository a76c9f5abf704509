package com.belmemex.mobile.data.repository

import android.net.Uri
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.util.PassTier
import javax.inject.Inject

private const val MFO_PATH_SEGMENT = "mfo"

private const val NEXT_QUERY_PARAM = "next"

private const val EXPIRED_THRESHOLD = 2

private const val BELMEMEX_DOMAIN = "belmemex.com"

private const val APPETIZE_DOMAIN = "appetizeapp.com"

class DefaultUrlRepository @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val getAnnualPasses: GetAnnualPasses
) : UrlRepository {

    /**
     * blockingFirst waits on the calling thread until the annual passes emit their first value.
     */
    override fun getMFOUrl(pointOfInterest: PointOfInterest): String {
        val onlineOrderingEnabled = pointOfInterest.onlineOrderingEnabled
        val onlineOrderingUrl = pointOfInterest.onlineOrderingUrl
        val loggedIn =
            determineLoggedInState.invoke()

        // Return an empty url if online ordering is disabled for this point of interest, or if the URL has not been provided
        if (!onlineOrderingEnabled || onlineOrderingUrl.isNullOrBlank()) {
            return ""
        }

        // When the user is not logged in, return the url as-is
        if (!loggedIn) {
            return onlineOrderingUrl
        }

        // The user is logged in. If they have no eligible annual passes, return the url as-is. Otherwise,
        // append the discount parameters.
        return getAnnualPasses.invoke(params = GetAnnualPasses.Params(false))
            .map { existingPass ->
                existingPass
                    .filter(::filterBronzeOrGreaterPassTier)
                    .filter(::filterNotExpired)
                    .sortedWith(::compareByStatusAndTier)
            }
            .map { returnedPasses ->
                if (returnedPasses.isEmpty()) {
                    onlineOrderingUrl
                } else {
                    // An mfo url without a "next" parameter falls back to the full original url.
                    val destination = parseRedirectDestination(onlineOrderingUrl) ?: onlineOrderingUrl
                    val uriBuilder = createBuilder(url = destination)
                    // Without a barcode the rebuilt url is still returned, just with no discount
                    // parameters.
                    returnedPasses.first().passmemberBarcode?.let { barcode ->
                        uriBuilder.appendDiscountQueryParameters(barcode)
                    }
                    uriBuilder.build().toString()
                }
            }.blockingFirst()
    }

    private fun Uri.Builder.appendDiscountQueryParameters(barcode: String): Uri.Builder {
        return appendQueryParameter("payment", "11")
            .appendQueryParameter("subpayment", "46")
            .appendQueryParameter("credential", barcode)
    }

    private fun filterBronzeOrGreaterPassTier(annualPass: AnnualPass): Boolean {
        // Keeps bronze and every tier whose value is at or above it.
        return annualPass.tier.value >= PassTier.BRONZE.value
    }

    private fun filterNotExpired(annualPass: AnnualPass): Boolean {
        // Any status whose priority is above 2 counts as expired.
        return annualPass.status.priority <= EXPIRED_THRESHOLD
    }

    /**
     * Passes with a lower status priority come first. Ties are broken by higher tier first because
     * the tier value is negated: tiers 3 and 1 give keys -3 and -1, so tier 3 sorts first.
     */
    private fun compareByStatusAndTier(firstPass: AnnualPass, secondPass: AnnualPass): Int {
        return compareValuesBy(
            firstPass,
            secondPass,
            { it.status.priority },
            { it.tier.value * -1 }
        )
    }

    /**
     * The online ordering url can point either to the BelmeMex mfo page or to appetizeapp.com.
     * For an mfo url the actual destination is taken from its "next" query parameter; any other
     * url, including an appetizeapp.com one, is used as-is.
     */
    private fun parseRedirectDestination(onlineOrderingUrl: String): String? {
        val uri = Uri.parse(onlineOrderingUrl)
        return when {
            isBelmemexMFOUrl(uri) -> uri.getQueryParameter(NEXT_QUERY_PARAM)
            isAppetizeUrl(uri) -> onlineOrderingUrl
            else -> onlineOrderingUrl
        }
    }

    /**
     * Only the scheme, authority and path are kept, so any query or fragment of the destination is
     * dropped and only the discount parameters appear in the result.
     */
    private fun createBuilder(url: String): Uri.Builder {
        val uri = Uri.parse(url)
        return Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.authority)
            .path(uri.path)
    }

    /**
     * The "next" parameter is only read when both the first path segment and the host match.
     */
    private fun isBelmemexMFOUrl(uri: Uri) =
        uri.pathSegments?.firstOrNull() == MFO_PATH_SEGMENT && uri.host?.endsWith(BELMEMEX_DOMAIN) == true

    private fun isAppetizeUrl(uri: Uri) =
        uri.host?.endsWith(APPETIZE_DOMAIN) ?: false
}
