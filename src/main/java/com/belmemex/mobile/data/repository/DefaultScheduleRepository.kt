/*
 * Serves a park's schedule for one date, from the network or the Room cache depending on how old
 * the last saved copy is. getScheduleForDate resolves the selected park and its time zone, checks
 * staleness through a per-date, per-park timestamp in SharedPreferences, then takes the API path,
 * the database path or both. The API path maps remote items, replaces that date's cached rows and
 * records a new timestamp, while the database path reads cached rows. Both paths end in the same
 * entity mapper, so either source yields ScheduleItem lists built the same way.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository
import com.belmemex.mobile.remote.v2.ScheduleApi
import com.belmemex.mobile.reporting.SWLogger
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import javax.inject.Inject

/**
 * Prefix for the SharedPreferences keys that hold the last successful write time of each date and
 * park.
 */
private const val KEY_SCHEDULE_REFRESH_TIME = "SCHEDULE_REFRESH_TIME"

/**
 * SharedPreferences arrives as a dagger Lazy, so the instance is only obtained when something
 * calls get(), as the write-time Completables do.
 */
class DefaultScheduleRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val scheduleApi: ScheduleApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val selectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails,
    private val scheduleItemRemoteMapper: ScheduleItemRemoteMapper,
    private val scheduleItemEntityMapper: ScheduleItemEntityMapper,
    private val swLogger: SWLogger
) : ScheduleRepository {

    /**
     * The DAO is taken once at construction and shared by the read and write paths.
     */
    private val dao = cacheDatabase.scheduleDao()

    /**
     * Only the first selected park id is used, and the Single fails if none is emitted. A failed
     * park details lookup becomes a success with null data, so timeZone may be null and the
     * Schedule then carries a null parkTimeZone.
     */
    override fun getScheduleForDate(date: LocalDate, forceReload: Boolean): Single<Schedule> =
        // Get selected park id
        selectedParkId().firstOrError()
            .flatMap { parkId ->

                // Get timezone for park
                getParkDetails(parkId)
                    .firstOrError()
                    .onErrorReturnItem(Resource.success(null))
                    .flatMap { parkDetailsResource ->
                        val timeZone = parkDetailsResource.data?.timeZone

                        // Determine staleness of data
                        if (forceReload) {
                            // Forcing a reload marks the data both stale and expired, so the
                            // expired branch below runs.
                            Single.just(DataStaleness(true, true))
                        } else {
                            // If the staleness check completes without a value, the data is
                            // treated as stale and expired.
                            determineDataStaleness(
                                sharedPreferences = sharedPreferences,
                                refreshKey = buildRefreshKey(
                                    date = date,
                                    parkId = parkId
                                ),
                                refreshDelay = DataStaleness.FIVE_MINUTES,
                                expiredDelay = DataStaleness.ONE_DAY
                            ).first(DataStaleness(isStale = true, isExpired = true))
                        }
                            .flatMap { dataStaleness ->
                                // Expired or stale data is re-fetched from the API, falling back to the database
                                // Fresh data is read from the database only

                                when {
                                    // runCatching only catches exceptions thrown while building
                                    // the API Single, such as the NullPointerException from
                                    // timeZone!! when no time zone is known, and those fall back
                                    // to the database. Errors the API Single emits later are not
                                    // replaced here and reach the caller.
                                    dataStaleness.isExpired -> {
                                        val itemsSingle = runCatching {
                                            getScheduleItemsFromApi(
                                                date = date,
                                                parkId = parkId,
                                                timeZone = timeZone!!
                                            )
                                        }.getOrElse {
                                            getScheduleItemsFromDatabase(
                                                date = date,
                                                parkId = parkId
                                            )
                                        }
                                        itemsSingle
                                    }
                                    // Same as the expired branch, but an error emitted by the API
                                    // Single is also answered with cached rows.
                                    dataStaleness.isStale -> {
                                        val itemsSingle = runCatching {
                                            getScheduleItemsFromApi(
                                                date = date,
                                                parkId = parkId,
                                                timeZone = timeZone!!
                                            )
                                        }.getOrElse {
                                            getScheduleItemsFromDatabase(
                                                date = date,
                                                parkId = parkId
                                            )
                                        }
                                        itemsSingle.onErrorResumeNext {
                                            getScheduleItemsFromDatabase(
                                                date = date,
                                                parkId = parkId
                                            )
                                        }
                                    }
                                    else -> {
                                        // Fresh data is never requested from the API.
                                        getScheduleItemsFromDatabase(
                                            date = date,
                                            parkId = parkId
                                        )
                                    }
                                }
                            }
                            .map { scheduleItems ->
                                Schedule(
                                    date = date,
                                    parkId = parkId,
                                    parkTimeZone = timeZone,
                                    items = scheduleItems
                                )
                            }
                    }
                    .doOnError { e ->
                        swLogger.record(error = e, caller = swLogger)
                        // Logging happens in doOnError, so the error still reaches the subscriber
                        // after being recorded.
                        swLogger.logError(
                            message = "Error getting schedule for date: $date:\n${e.message}",
                            caller = swLogger
                        )
                    }
            }

    private fun getScheduleItemsFromApi(
        date: LocalDate,
        parkId: String,
        timeZone: TimeZone
    ): Single<List<ScheduleItem>> {
        // Midnight of the date in the park's zone, written as a UTC instant; for a zone at UTC-4
        // that is 04:00 of the same day with a trailing Z.
        val dateString =
            date.atStartOfDay(timeZone.toZoneId()).format(DateTimeFormatter.ISO_INSTANT)

        // The brand id is fixed for every request; only the park and the date vary.
        return scheduleApi.getScheduleForDate(
            brandId = "sesame-place",
            parkId = parkId,
            date = dateString
        )
            .flatMap { scheduleItems ->
                val scheduleItemEntityCreationParams = scheduleItems.mapNotNull {
                    // mapNotNull drops any remote item the mapper returns null for, so the cached
                    // and returned lists hold only mappable entries.
                    scheduleItemRemoteMapper.map(
                        ScheduleItemEntityCreationParams(
                            parkId = parkId,
                            scheduleDate = date,
                            availabilityIndexRemote = it
                        )
                    )
                }

                // Old rows are deleted and the timestamp cleared before inserting, and a new
                // timestamp is written only after the insert succeeds, so a failed insert never
                // leaves a timestamp beside partial data. A failed timestamp write is ignored, and
                // any other cache error is logged and replaced with the freshly mapped list, so
                // the caller still gets API data.
                dao.deleteAllScheduleItemsForDate(date = date, parkId = parkId)
                    .andThen(clearWriteTimeForDate(date, parkId))
                    .andThen(dao.insertAllScheduleItems(scheduleItems = scheduleItemEntityCreationParams))
                    .andThen(commitWriteTimeForDate(date, parkId).onErrorComplete())
                    .doOnError { e ->
                        swLogger.logError(
                            message = "Error inserting into ScheduleItemEntity table: ${e.message}",
                            caller = this
                        )
                    }
                    .toSingleDefault(scheduleItemEntityCreationParams)
                    .onErrorReturnItem(scheduleItemEntityCreationParams)
            }
            .map { scheduleItems ->
                scheduleItems.mapNotNull(scheduleItemEntityMapper::map)
            }
    }

    /**
     * Rows are filtered by parkId again even though the query already takes parkId, so another
     * park's rows cannot reach the result.
     */
    private fun getScheduleItemsFromDatabase(
        date: LocalDate,
        parkId: String
    ): Single<List<ScheduleItem>> =
        dao.getAllScheduleItemsForDate(date = date, parkId = parkId)
            // Backstop filter
            .map { scheduleItems ->
                scheduleItems.filter { it.parkId == parkId }
            }
            .map { scheduleItems ->
                scheduleItems.mapNotNull(scheduleItemEntityMapper::map)
            }

    /**
     * The key is prefix, ISO date, colon and park id, with no separator after the prefix; for park
     * p1 it is SCHEDULE_REFRESH_TIME, then yyyy-MM-dd, then :p1. If formatting throws,
     * LocalDate.toString() is used instead.
     */
    private fun buildRefreshKey(date: LocalDate, parkId: String): String {
        val dateString = runCatching {
            date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }.getOrElse {
            date.toString()
        }

        return "$KEY_SCHEDULE_REFRESH_TIME${dateString}:${parkId}"
    }

    /**
     * commit() writes synchronously on whichever thread subscribes to this Completable, and its
     * boolean result is ignored.
     */
    private fun commitWriteTimeForDate(date: LocalDate, parkId: String): Completable =
        Completable.fromAction {
            sharedPreferences.get()
                .edit()
                .putLong(buildRefreshKey(date, parkId), System.currentTimeMillis())
                .commit()
        }

    /**
     * Removes the key so no timestamp stands while that date's rows are being replaced.
     */
    private fun clearWriteTimeForDate(date: LocalDate, parkId: String): Completable =
        Completable.fromAction {
            sharedPreferences.get()
                .edit()
                .remove(buildRefreshKey(date, parkId))
                .commit()
        }
}
