/*
 * Loads every point of interest, with availability, for the selected park on the selected date,
 * always forcing a reload. The park id is read first. The date is then formatted as year-month-day
 * for the request.
 */
package com.belmemex.mobile.domain.interactor.schedule

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import io.reactivex.rxjava3.core.Single
import java.time.format.DateTimeFormatter
import javax.inject.Inject

private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"

class GetAllPoiForSelectedPark @Inject constructor(
    private val parkRepository: ParkRepository,
    private val poiRepository: PointOfInterestRepository,
    private val selectedDate: GetSelectedDate
) : SingleUseCase<Unit, List<PointOfInterest>>() {

    override fun execute(params: Unit): Single<List<PointOfInterest>> {
        // If the park-id stream errors or completes empty, an empty id is passed on, so the lookup
        // still runs with it.
        return parkRepository.getSelectedParkId()
            .firstOrError()
            .onErrorReturnItem("")
            .flatMap { parkId ->
                poiRepository.getAllPointsOfInterestForDate(
                    parkId = parkId,
                    forceReload = true,
                    includeAvailability = true,
                    date = DateTimeFormatter.ofPattern(SERVER_DATE_FORMAT).format(selectedDate.invoke())
                )
                    .firstOrError()
                    .map { poiListResource ->
                        poiListResource.data.orEmpty()
                    }
                    .onErrorReturnItem(emptyList())
            }
    }

    operator fun invoke() = execute(params = Unit)
}
