/*
 * Fetches today's availability for the selected park, writes it to the Room cache through the DAO,
 * and exposes it as domain models. Each fetch takes a single park id from the selected-park stream
 * via firstOrError. It then calls the API with LocalDate.now() as a string. getWaitTimeForPoi
 * builds on getAvailabilityForAllPois, so every wait-time lookup makes a network call and a cache
 * write.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import com.belmemex.mobile.remote.PointOfInterestApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class DefaultAvailabilityRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val selectedParkId: GetSelectedParkId,
    private val pointOfInterestApi: PointOfInterestApi,
    private val availabilityResponseMapper: ParkAvailabilityResponseMapper,
    private val availabilityEntityMapper: PoiAvailabilityEntityMapper
) : AvailabilityRepository {

    private val poiAvailabilityDao = cacheDatabase.poiAvailabilityDao()

    /**
     * Does the same fetch and write as getAvailabilityForAllPois but emits no value. The inner and
     * outer onErrorComplete swallow every failure, so subscribers only ever see completion.
     */
    override fun refreshAvailabilityForAllPois(): Completable {
        return selectedParkId()
            .firstOrError()
            .flatMapCompletable { parkId ->
                pointOfInterestApi.getParkAvailabilityForDate(parkId, LocalDate.now().toString())
                    .map(availabilityResponseMapper::map)
                    .flatMapCompletable { availabilityList ->
                        Completable.fromAction {
                            // fromAction defers the DAO write until subscription, after the
                            // response has been mapped.
                            poiAvailabilityDao.replaceAllPoiAvailability(parkId, availabilityList)
                        }
                    }
                    .onErrorComplete()
            }.onErrorComplete()
    }

    /**
     * Unlike the refresh, errors from the park id, the API or the mapping reach the subscriber.
     */
    override fun getAvailabilityForAllPois(): Single<List<PoiAvailability>> {
        return selectedParkId()
            .firstOrError()
            .flatMap { parkId ->
                pointOfInterestApi
                    .getParkAvailabilityForDate(parkId, LocalDate.now().toString())
                    .map(availabilityResponseMapper::map)
                    .map { availabilityList ->
                        poiAvailabilityDao.replaceAllPoiAvailability(parkId, availabilityList)
                        // The DAO write runs synchronously inside map, on whichever thread
                        // delivers the response. It happens before the list is converted to domain
                        // models.
                        return@map availabilityList.map(availabilityEntityMapper::map)
                    }
            }
    }

    /**
     * If no entry has a matching id, first throws NoSuchElementException and the Single errors. A
     * match with no wait time yields 0.
     */
    override fun getWaitTimeForPoi(pointOfInterestId: String): Single<Int> {
        return getAvailabilityForAllPois()
            .map { availability ->
                availability.first { poiAvailability ->
                    poiAvailability.id == pointOfInterestId
                }
            }
            .map { poiAvailability ->
                poiAvailability.waitTime?.waitTimeMinutes ?: 0
            }
    }
}
