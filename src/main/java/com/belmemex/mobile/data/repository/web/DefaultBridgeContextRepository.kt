/*
 * Builds the BridgeContext given to web content: JWT, brand slug, selected park id, a feature-flag
 * user, and the in-park flag with coordinates. The first selected park id is taken, then the rest
 * is assembled inside an rxSingle coroutine, which obtains the JWT, unique user id and location
 * info.
 */
package com.belmemex.mobile.data.repository.web

import com.belmemex.mobile.analytics.AnalyticsProvider
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.domain.model.web.FeatureFlagUser
import com.belmemex.mobile.domain.repository.web.BridgeContextRepository
import com.belmemex.mobile.location.GetUserLocationInfo
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.util.Locale
import javax.inject.Inject

class DefaultBridgeContextRepository @Inject constructor(
    private val retrieveJwt: RetrieveJwt,
    private val getSelectedParkId: GetSelectedParkId,
    private val getUniqueUserId: GetUniqueUserId,
    private val getActiveUser: GetActiveUser,
    private val analyticsSender: AnalyticsSender,
    private val getUserLocationInfo: GetUserLocationInfo
) : BridgeContextRepository {

    override fun getBridgeContext(): Single<BridgeContext> {
        // If the park source errors or completes empty, firstOrError plus onErrorReturnItem yield
        // "", so this step never fails.
        return getSelectedParkId()
            .firstOrError()
            .onErrorReturnItem("")
            .flatMap { parkId ->
                rxSingle {
                    // Location info is read once and its three fields are copied into the context.
                    // The park id is upper-cased, so "" stays "". A null unique user id becomes an
                    // empty string.
                    getUserLocationInfo().let { userLocationInfo ->

                        BridgeContext(
                            token = retrieveJwt(),
                            brand = buildBrandString(),
                            parkId = parkId.uppercase(),
                            featureFlagUser = buildFeatureFlagUser(getUniqueUserId().orEmpty()),
                            isInPark = userLocationInfo.isInPark,
                            lat = userLocationInfo.lat,
                            lng = userLocationInfo.lng
                        )
                    }
                }
            }
    }

    /**
     * Builds brand string as expected by platform
     * Example: "Sesame Place" -> "sesame-place"
     */
    private fun buildBrandString(): String =
        ("Sesame Place".lowercase(Locale.US)).replace(" ", "-")

    /**
     * Starts from the Optimizely attributes supplied by analyticsSender. It then adds the
     * getActiveUser value under userEmail, empty when null, and a fixed platform entry.
     */
    private fun buildFeatureFlagUser(userId: String): FeatureFlagUser {
        val emailAddress = getActiveUser()

        val userAttributes =
            analyticsSender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY)
                .plus(USER_EMAIL_KEY to emailAddress.orEmpty())
                .plus(KEY_PLATFORM to VALUE_PLATFORM)

        return FeatureFlagUser(
            userId,
            attributes = userAttributes
        )
    }
}

// Optimizely user attribute keys
private const val USER_EMAIL_KEY = "userEmail"
/**
 * Keys and value attached to every feature-flag user's attributes.
 */
private const val KEY_PLATFORM = "platform"
private const val VALUE_PLATFORM = "Android"
