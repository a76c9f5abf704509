/*
 * Turns a park id into the instant at which the current day began in that park's time zone.
 * GetParkDetails supplies the park's data, its time zone goes to GetCurrentDateInZone to get local
 * midnight, and the result becomes an Instant.
 */
package com.belmemex.mobile.domain.interactor.parks.time

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import javax.inject.Inject

class GetParkDate @Inject constructor(
        private val getParkDetails: GetParkDetails,
        private val getCurrentDateInZone: GetCurrentDateInZone
) : SingleUseCase<GetParkDate.Params, Instant>() {

    override fun execute(params: Params): Single<Instant> {
        return getParkDetails
                .invoke(parkId = params.parkId)
                .map { details ->
                    details.data ?: throw IllegalStateException("Park details not found for selected park")
                }
                .map { it.timeZone }
                .map { getCurrentDateInZone(it) }
                .map { it.toInstant() }
                .singleOrError()
    }

    operator fun invoke(parkId: String): Single<Instant> {
        return execute(Params(parkId))
    }

    data class Params(
        val parkId: String
    )
}
