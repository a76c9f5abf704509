/*
 * Builds a survey link by adding the selected park's theme and a caller-chosen source label to a
 * base URL as query parameters. It blocks on both park lookups.
 */
package com.belmemex.mobile.domain.interactor.web

import com.belmemex.mobile.domain.interactor.UseCase
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId

import javax.inject.Inject

class GetQualtricsSurveyUrl @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails
) : UseCase<GetQualtricsSurveyUrl.Params, String> {

    override fun execute(params: Params): String {
        // Only the first emitted ID is used, so later changes to the selection do not affect this
        // call.
        val parkId: String = getSelectedParkId().blockingFirst()
        val parkDetailsResource = getParkDetails(parkId).blockingFirst()

        val parkDetails = parkDetailsResource.data
        // A resource without data gives SEA=null; for example, base B with ACCOUNT and theme T
        // gives B?SEA=T&Source=Account.
        return params.baseQualtricsUrl + "?SEA=${parkDetails?.theme}&Source=${params.source.value}"
    }

    operator fun invoke(baseQualtricsUrl: String, source: Source) =
        execute(Params(baseQualtricsUrl, source))

    data class Params(
        val baseQualtricsUrl: String,
        val source: Source
    )

    enum class Source(val value: String) {
        ACCOUNT("Account"),
        INTERCEPT("Intercept")
    }
}
