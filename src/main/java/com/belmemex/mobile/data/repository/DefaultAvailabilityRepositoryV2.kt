/*
 * Loads the selected park's availability for a thirty-day window and keeps a Room cache of it,
 * with SharedPreferences timestamps recording when that cache was last written. The public method
 * resolves the park id, reads the cached rows, then calls the API. Non-empty API results replace
 * the park's rows and stamp a write time; an empty or failed call falls back to the cached rows.
 * Every successful run ends by pruning rows dated before today. All work is deferred in Rx types,
 * so nothing touches the database, network or preferences until the caller subscribes.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.dao.AvailabilityDao
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.remote.v2.AvailabilityApi
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.util.ParkUtils
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Prefix shared by the staleness key and every per-date, per-park write-time key, which lets
 * clearAllWriteTimes find all of them by prefix match.
 */
private const val KEY_AVAILABILITY_REFRESH_TIME = "AVAILABILITY_REFRESH_TIME"

class DefaultAvailabilityRepositoryV2 @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val api: AvailabilityApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val selectedParkId: GetSelectedParkId,
    private val availabilityIndexRemoteMapper: AvailabilityIndexRemoteMapper,
    internal val availabilityIndexEntityMapper: AvailabilityIndexEntityMapper,
    private val getSelectedDate: GetSelectedDate,
    internal val swLogger: SWLogger,
) : AvailabilityRepositoryV2 {

    /**
     * Obtained once at construction, so every method here shares the same DAO instance.
     */
    internal val dao: AvailabilityDao = cacheDatabase.availabilityDao()

    /**
     * Get park availability for the next 30 days
     * 1. Fetch from API; if it returns entries, replace the park's cached entries and record the write time
     * 2. If the API returns no entries, return from database
     * 3. Cleanup old data automatically
     */
    override fun getParkAvailabilityForNextThirtyDays(): Single<List<AvailabilityIndex>> {
        // Only the first emitted park id is used; if the source completes without one, the Single
        // fails with NoSuchElementException.
        return selectedParkId()
            .firstOrError()
            .flatMap { parkId ->
                determineDataStaleness(
                    sharedPreferences = sharedPreferences,
                    refreshKey = KEY_AVAILABILITY_REFRESH_TIME,
                    refreshDelay = 0,
                    expiredDelay = 0,
                ).first(DataStaleness(true, true))
                    .flatMap {
                        // The cache is read before the network call so the fallback rows are
                        // already in hand if the API yields nothing.
                        getParkAvailabilityEntitiesFromDatabase(parkId)
                            .flatMap { availabilitiesEntitiesFromDb ->
                                // A failed call, e.g. offline, is served like an empty one.
                                getParkAvailabilityEntitiesFromApi(parkId)
                                    .onErrorReturnItem(emptyList())
                                    .flatMap { availabilitiesEntitiesFromApi ->
                                        if (availabilitiesEntitiesFromApi.isNotEmpty()) {
                                            // Delete, insert and timestamp run strictly in
                                            // sequence, so a write time is recorded only after the
                                            // insert succeeds. If the insert fails, the park's old
                                            // rows are already gone and the error propagates.
                                            dao.deleteAllAvailabilityIndicesForParkId(parkId)
                                                .andThen(dao.insertAllAvailabilityIndices(availabilitiesEntitiesFromApi))
                                                .andThen(commitWriteTimeForDate(ParkUtils.swoBusinessDate, parkId))
                                                .toSingleDefault(availabilitiesEntitiesFromApi.mapNotNull(availabilityIndexEntityMapper::map))
                                        } else {
                                            // Entities the mapper maps to null are dropped, so the
                                            // returned list can be shorter than the cached rows.
                                            Single.just(availabilitiesEntitiesFromDb.mapNotNull(availabilityIndexEntityMapper::map))
                                        }
                                    }
                            }
                    }
                    .flatMap { availabilities ->
                        deleteOldAvailabilityIndices()
                            .andThen(Single.just(availabilities))
                    }
                    .doOnError { error ->
                        swLogger.record(error, swLogger)
                        // Logging does not swallow the error; it still reaches the subscriber.
                        // Failures from resolving the park id happen outside this chain and are
                        // not logged here.
                        swLogger.logError("Error getting availability for date: ${error.message}", swLogger)
                    }
            }
    }

    /**
     * Errors are logged and then turned into completion, so a failed prune never discards
     * availability that was already fetched.
     */
    internal fun deleteOldAvailabilityIndices(): Completable {
        return dao.deleteAllAvailabilityIndicesBeforeToday()
            .doOnError { error ->
                swLogger.record(error, swLogger)
                swLogger.logError("Error deleting old availability indices: ${error.message}", swLogger)
            }
            .onErrorComplete() // Don't fail the whole operation if cleanup fails
    }

    /**
     * Get availability from local database
     */
    internal fun getParkAvailabilityEntitiesFromDatabase(
        parkId: String,
    ): Single<List<AvailabilityIndexEntity>> {
        // The thirty-day range filtering is done by the DAO query, not by this class.
        return dao.getParkAvailabilityForNextThirtyDays(parkId = parkId)
    }

    /**
     * Fetch availability from API for next 30 days and convert to entities
     */
    internal fun getParkAvailabilityEntitiesFromApi(parkId: String): Single<List<AvailabilityIndexEntity>> {
        // getSelectedDate is called once for each bound. For a selected day D, the range sent is D
        // to D+30, both formatted with toString.
        val getStartDate = getSelectedDate().toString()
        val getEndDate = getSelectedDate().plusDays(30).toString()
        // Each entity is stamped with ParkUtils.swoBusinessDate rather than a date from the
        // response, and remote entries that map to null are skipped.
        return api.getAvailabilityForDateRange(
            brandId = "sesame-place",
            parkId = parkId,
            startDate = getStartDate,
            endDate = getEndDate,
        )
            .map { response ->
                response.mapNotNull { remote ->
                    availabilityIndexRemoteMapper.map(
                        AvailabilityIndexEntityCreationParams(
                            parkId = parkId,
                            date = ParkUtils.swoBusinessDate,
                            availabilityIndexRemote = remote,
                        )
                    )
                }
            }
    }

    // ============================================================================
    // Cache Freshness Management
    // ============================================================================

    private fun buildRefreshKey(date: LocalDate, parkId: String): String =
        "$KEY_AVAILABILITY_REFRESH_TIME${runCatching { date.format(DateTimeFormatter.ISO_LOCAL_DATE) }.getOrDefault(date.toString())}:$parkId"

    /**
     * Writes the current epoch millis under a key such as the prefix, then the ISO date, then a
     * colon and the park id. commit() blocks on the subscribing thread, and the lazy preferences
     * are only resolved when the action runs.
     */
    internal fun commitWriteTimeForDate(date: LocalDate, parkId: String): Completable {
        return Completable.fromAction {
            sharedPreferences.get()
                .edit()
                .putLong(buildRefreshKey(date, parkId), System.currentTimeMillis())
                .commit()
        }
    }

    /**
     * Removes only the single key for this date and park, leaving other parks' timestamps intact.
     */
    private fun clearWriteTimeForDate(date: LocalDate, parkId: String): Completable {
        return Completable.fromAction {
            sharedPreferences.get()
                .edit()
                .remove(buildRefreshKey(date, parkId))
                .commit()
        }
    }

    /**
     * Keys are snapshotted first, then removed through one editor with a single commit. The prefix
     * match also removes the bare staleness key.
     */
    private fun clearAllWriteTimes(): Completable {
        return Completable.fromAction {
            val keys = sharedPreferences.get()
                .all
                .keys
                .filter { it.startsWith(KEY_AVAILABILITY_REFRESH_TIME) }

            val editor = sharedPreferences.get().edit()
            keys.forEach { editor.remove(it) }
            editor.commit()
        }
    }
}
