/*
 * Serves a park's points of interest and their availability by using timestamps kept in shared
 * preferences to choose between reading the Room cache, calling the API, or doing both and
 * emitting the cached list as a LOADING result next to the API one. API results are mapped to
 * cache entities, written through the DAOs, then mapped again to domain models. Each successful
 * fetch records its time under a key built from a prefix plus a park or POI id. POI and
 * availability streams are zipped through one merge function that copies availability onto
 * matching POIs and folds the two statuses into one. The withHours extensions then add restaurant
 * hours to dining POIs.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.remote.PointOfInterestApi
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.reporting.safeMessage
import com.belmemex.mobile.util.ParkUtils
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/**
 * Both DAOs are taken from cacheDatabase once, at construction. The preferences are wrapped in
 * dagger Lazy, so they are resolved on the first get() call rather than at injection.
 */
class DefaultPointOfInterestRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val poiApi: PointOfInterestApi,
    private val hoursRepository: RestaurantHoursRepository,
    private val sharedPreferences: Lazy<SharedPreferences>,
    internal val pointOfInterestEntityMapper: PointOfInterestEntityMapper,
    private val pointOfInterestResponseMapper: PointOfInterestResponseMapper,
    private val poiAvailabilityResponseMapper: Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>,
    internal val parkAvailabilityResponseMapper: Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>,
    private val poiAvailabilityEntityMapper: Mapper<PoiAvailabilityEntity, PoiAvailability>,
    private val swLogger: SWLogger
) : PointOfInterestRepository {
    internal val pointOfInterestDao = cacheDatabase.pointOfInterestDao()
    internal val poiAvailabilityDao = cacheDatabase.poiAvailabilityDao()

    /**
     * With availability included, two staleness checks pick one of five sources; without it, one
     * check picks one of three. forceReload only matters when the POI data is not expired: it
     * sends the call straight to the API without clearing the tables.
     */
    override fun getAllPointsOfInterest(parkId: String, includeAvailability: Boolean, forceReload: Boolean): Flowable<Resource<List<PointOfInterest>>> {
        // Check how stale the cached data is
        val dataStalenessFlowable = determineDataStaleness(
            sharedPreferences,
            "$LAST_ALL_POI_REFRESH_TIME${parkId}",
            refreshDelay = 5.minutes.inWholeMilliseconds,
            expiredDelay = 7.days.inWholeMilliseconds
        )

        val poiFlowable = if (includeAvailability) {
            // zip waits for both staleness results and pairs them in emission order. The POI key
            // refreshes after 5 minutes and expires after 7 days, while the availability key uses
            // zero for both delays.
            Flowable.zip(
                dataStalenessFlowable,
                determineDataStaleness(
                    sharedPreferences,
                    "$LAST_PARK_AVAILABILITY_REFRESH_TIME${parkId}",
                    refreshDelay = 0L,
                    expiredDelay = 0L
                ),
                { poiDataStaleness, availabilityDataStaleness ->
                    Pair(
                        poiDataStaleness, availabilityDataStaleness
                    )
                }
            ).flatMap {
                val poiStaleness = it.first
                val availabilityStaleness = it.second

                // POI expiry or a forced reload wins over everything else. Availability staleness
                // is only consulted once the POI data is neither expired nor stale.
                if (poiStaleness.isExpired || forceReload) {
                    // Only an expired cache is cleared; a forced reload on unexpired data keeps
                    // the rows until the API response replaces them.
                    if (poiStaleness.isExpired) {
                        // Delete all of the POIs & Availability associated for the park
                        pointOfInterestDao.deleteAll(parkId)
                        poiAvailabilityDao.deleteParkAvailability(parkId)
                    }
                    getAllPointsOfInterestAndAvailabilityFromApi(parkId, false)
                } else if (poiStaleness.isStale) {
                    getAllPointsOfInterestAndAvailabilityFromApi(parkId, true)
                } else if (availabilityStaleness.isExpired) {
                    // No date is passed here, so the availability request gets the default null
                    // and goes to the undated park availability endpoint.
                    getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(parkId, false)
                } else if (availabilityStaleness.isStale) {
                    getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(parkId, true)
                } else {
                    // Both halves come from cache reads, so the merged result has SUCCESS status
                    // and fromCache true.
                    getAllPointsOfInterestAndAvailabilityFromDatabase(parkId).toFlowable()
                }
            }
        } else {
            dataStalenessFlowable.flatMap { dataStaleness ->
                if (dataStaleness.isExpired || forceReload) {
                    if (dataStaleness.isExpired) {
                        pointOfInterestDao.deleteAll(parkId)
                    }
                    getAllPointsOfInterestFromApi(parkId).toFlowable()
                } else if (dataStaleness.isStale) {
                    // Emits two items in completion order: the cached list (LOADING, fromCache
                    // true) and the API result. mergeDelayError lets the second item through even
                    // if the first source errors.
                    Single.mergeDelayError(
                        getAllPointsOfInterestFromApi(parkId),
                        getAllPointsOfInterestFromDatabase(parkId, true)
                    )
                } else {
                    getAllPointsOfInterestFromDatabase(parkId, false).toFlowable()
                }
            }
        }

        // Every branch yields a Flowable of Resource, so hours are attached here once for all of
        // them.
        return poiFlowable.withHours(parkId, hoursRepository)
    }

    /**
     * Follows the same decision tree as getAllPointsOfInterest, but the API calls receive date and
     * the availability key expires after 5 minutes instead of zero. Database reads still use
     * selectedDate from preferences, not date.
     */
    override fun getAllPointsOfInterestForDate(parkId: String, includeAvailability: Boolean, forceReload: Boolean, date: String): Flowable<Resource<List<PointOfInterest>>> {
        // Check how stale the cached data is
        val dataStalenessFlowable = determineDataStaleness(
            sharedPreferences,
            "$LAST_ALL_POI_REFRESH_TIME${parkId}",
            refreshDelay = 5.minutes.inWholeMilliseconds,
            expiredDelay = 7.days.inWholeMilliseconds
        )

        val poiFlowable = if (includeAvailability) {
            Flowable.zip(
                dataStalenessFlowable,
                determineDataStaleness(
                    sharedPreferences,
                    "$LAST_PARK_AVAILABILITY_REFRESH_TIME${parkId}",
                    refreshDelay = 0L,
                    expiredDelay = 5.minutes.inWholeMilliseconds
                ),
                { poiDataStaleness, availabilityDataStaleness ->
                    Pair(
                        poiDataStaleness,
                        availabilityDataStaleness
                    )
                }
            ).flatMap {
                val poiStaleness = it.first
                val availabilityStaleness = it.second

                if (poiStaleness.isExpired || forceReload) {
                    if (poiStaleness.isExpired) {
                        // Delete all of the POIs & Availability associated for the park
                        pointOfInterestDao.deleteAll(parkId)
                        poiAvailabilityDao.deleteParkAvailability(parkId)
                    }
                    getAllPointsOfInterestAndAvailabilityFromApi(parkId, false, date)
                } else if (poiStaleness.isStale) {
                    getAllPointsOfInterestAndAvailabilityFromApi(parkId, true, date)
                } else if (availabilityStaleness.isExpired) {
                    // Availability is requested for the same date as the POIs.
                    getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(parkId, false, date)
                } else if (availabilityStaleness.isStale) {
                    getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(parkId, true, date)
                } else {
                    // The cache read ignores date and returns the rows stored under selectedDate.
                    getAllPointsOfInterestAndAvailabilityFromDatabase(parkId).toFlowable()
                }
            }
        } else {
            dataStalenessFlowable.flatMap { dataStaleness ->
                if (dataStaleness.isExpired || forceReload) {
                    if (dataStaleness.isExpired) {
                        pointOfInterestDao.deleteAll(parkId)
                    }
                    getAllPointsOfInterestFromApi(parkId, date).toFlowable()
                } else if (dataStaleness.isStale) {
                    Single.mergeDelayError(
                        getAllPointsOfInterestFromApi(parkId, date),
                        getAllPointsOfInterestFromDatabase(parkId, true)
                    )
                } else {
                    getAllPointsOfInterestFromDatabase(parkId, false).toFlowable()
                }
            }
        }

        return poiFlowable.withHours(parkId, hoursRepository)
    }

    /**
     * Gets all of the POIs from the API, and combines them with the Availability results that also
     * get retrieved from the API.  Optionally can send the cache results out with the API results.
     */
    internal fun getAllPointsOfInterestAndAvailabilityFromApi(
        parkId: String,
        showCache: Boolean = false,
        date: String? = getTodayDate()
    ): Flowable<Resource<List<PointOfInterest>>> {
        // With the default date, both requests use today's date in the system zone, so
        // availability goes to the dated endpoint.
        val poiFlow: Single<Resource<List<PointOfInterest>>> = getAllPointsOfInterestFromApi(parkId, date)

        val availabilityFlow: Single<Resource<List<PoiAvailability>>> = getAllParkAvailabilityFromApi(parkId, date)

        // Single.zip waits for both sources. Each source turns its errors into Resource.error
        // through onErrorReturn, so the zip still emits and the merge marks the result ERROR.
        val zippedFlow: Single<Resource<List<PointOfInterest>>> = Single.zip(
            poiFlow,
            availabilityFlow,
            parkAvailabilityMerge
        )

        return if (showCache) {
            val cachedPoiFlow = getAllPointsOfInterestFromDatabase(parkId, true)
            // With showCache, the cache read is tagged LOADING, so callers receive the cached list
            // and the API list as two items, in whichever order each completes.
            Single.mergeDelayError(zippedFlow, cachedPoiFlow)
        } else zippedFlow.toFlowable()
    }

    /**
     * Gets all PointsOfInterest from the database, its availability from the API, and combines the
     * PointOfInterest & Availability together from both sources
     */
    internal fun getAllPointsOfInterestFromDatabaseAndAvailabilityFromApi(
        parkId: String,
        showAvailabilityCache: Boolean = false,
        date: String? = null
    ): Flowable<Resource<List<PointOfInterest>>> {
        // poiFlow is used in both zips below, and each zip subscribes to it separately.
        val poiFlow: Single<Resource<List<PointOfInterest>>> = getAllPointsOfInterestFromDatabase(parkId)

        val mergedFlow: Flowable<Resource<List<PointOfInterest>>>
        if (showAvailabilityCache) {
            val availFlow: Single<Resource<List<PoiAvailability>>> = getAllParkAvailabilityFromApi(parkId, date)
            // The cached availability is tagged LOADING, so the merge marks that emission LOADING
            // while the API pair is still pending.
            val cachedAvailFlow = getAllParkAvailabilityFromDatabase(parkId, showLoading = true)

            val zippedCachedPoiFlow = Single.zip(
                poiFlow,
                cachedAvailFlow,
                parkAvailabilityMerge
            )

            val zippedPoiFlow = Single.zip(
                poiFlow,
                availFlow,
                parkAvailabilityMerge
            )

            // Both pairs come out as separate emissions. mergeDelayError keeps the second one even
            // if the first source errors.
            mergedFlow = Single.mergeDelayError(zippedPoiFlow, zippedCachedPoiFlow)
        } else {
            val availFlow: Single<Resource<List<PoiAvailability>>> = getAllParkAvailabilityFromApi(parkId, date)

            val zippedFlow: Single<Resource<List<PointOfInterest>>> = Single.zip(
                poiFlow,
                availFlow,
                parkAvailabilityMerge
            )

            // Only the merged result of the database POIs and the API availability is emitted.
            mergedFlow = zippedFlow.toFlowable()
        }

        return mergedFlow
    }

    /**
     * Gets all PointsOfInterest from the database, and combines the POIs with their Availability
     * from the database
     */
    internal fun getAllPointsOfInterestAndAvailabilityFromDatabase(parkId: String): Single<Resource<List<PointOfInterest>>> {
        val poiFlow: Single<Resource<List<PointOfInterest>>> = getAllPointsOfInterestFromDatabase(parkId)

        val availabilityFlow: Single<Resource<List<PoiAvailability>>> = getAllParkAvailabilityFromDatabase(parkId)
        // Both halves come from the cache, so the status is SUCCESS unless a half reports
        // otherwise, and fromCache is true.
        return Single.zip(
            poiFlow,
            availabilityFlow,
            parkAvailabilityMerge
        )
    }

    /**
     * A null date falls back to today's date: ISO yyyy-MM-dd in the system zone.
     */
    internal fun getAllPointsOfInterestFromApi(parkId: String, date: String? = getTodayDate()): Single<Resource<List<PointOfInterest>>> =
        poiApi.getAllPoiForDate(parkId, date ?: getTodayDate())
            .map {
                // configureParkId must run before mapList, because the mapper receives the park id
                // through this call rather than as a parameter of mapList.
                pointOfInterestResponseMapper.configureParkId(parkId)
                pointOfInterestResponseMapper.mapList(it)
            }
            .doOnSuccess { status ->
                commitLastRetrievalTime("$LAST_ALL_POI_REFRESH_TIME${parkId}")
                // The refresh time is committed even for an empty list, but an empty list never
                // replaces the stored rows, so the existing cache survives an empty response.
                if (status.isNotEmpty()) {
                    // Each entity is stamped with the start of selectedDate in the system zone.
                    // getAllPointsOfInterestFromDatabase queries by that same instant, which is
                    // how the rows written here are read back.
                    status.forEach { pointOfInterest ->
                        pointOfInterest.date = Date.from(selectedDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
                    }
                    pointOfInterestDao.replaceAll(parkId, status)
                }
            }
            .map {
                Resource.success(pointOfInterestEntityMapper.mapList(it))
            }
            .onErrorReturn { error ->
                error.safeMessage()
                    .also {
                        // A failure in the request, mapping, cache write or entity mapping lands
                        // here. It becomes an ERROR resource with null data and the logged
                        // message, so this Single itself never errors.
                        swLogger.logError("Failed to get POIs from API: $it", this)
                    }
                    .let {
                        Resource.error<List<PointOfInterest>>(null, it)
                    }
            }

    /**
     * A null date selects the undated availability endpoint; any other value goes to the dated
     * one.
     */
    private fun getAllParkAvailabilityFromApi(parkId: String, date: String? = null): Single<Resource<List<PoiAvailability>>> =
        if (date == null) {
            poiApi.getParkAvailability(parkId)
        } else {
            poiApi.getParkAvailabilityForDate(parkId, date)
        }.map {
            // The response is given the park id before mapping, so the mapper sees it.
            it.parkId = parkId
            parkAvailabilityResponseMapper.map(it)
        }.doOnSuccess { availability ->
            commitLastRetrievalTime("$LAST_PARK_AVAILABILITY_REFRESH_TIME${parkId}")
            // As with POIs, the time is recorded even for an empty result, but only a non-empty
            // list replaces the park's stored availability.
            if (availability.isNotEmpty()) {
                poiAvailabilityDao.replaceAllPoiAvailability(parkId, availability)
            }
        }.map {
            poiAvailabilityEntityMapper.mapList(it).let(Resource.Companion::success)
        }.onErrorReturn {
            Resource.error(null, it.localizedMessage)
        }

    /**
     * pendingApiLoad only switches the status to LOADING to signal that an API result is still
     * coming; the data is the same either way. firstOrError takes the DAO stream's first emission
     * and errors if the stream completes empty.
     */
    internal fun getAllPointsOfInterestFromDatabase(parkId: String, pendingApiLoad : Boolean = false): Single<Resource<List<PointOfInterest>>> =
        pointOfInterestDao.getAllForDate(parkId, Date.from(selectedDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())).map {
            Resource(pointOfInterestEntityMapper.mapList(it), if (pendingApiLoad) Resource.Status.LOADING else Resource.Status.SUCCESS, fromCache = true)
        }.firstOrError()

    /**
     * showLoading works like pendingApiLoad: it changes only the status, never the data or the
     * fromCache flag.
     */
    private fun getAllParkAvailabilityFromDatabase(parkId: String, showLoading: Boolean = false): Single<Resource<List<PoiAvailability>>> =
        poiAvailabilityDao.getAllParkAvailability(parkId).map {
            Resource(poiAvailabilityEntityMapper.mapList(it), if (showLoading) Resource.Status.LOADING else Resource.Status.SUCCESS, fromCache = true)
        }.firstOrError()

    /**
     * This staleness check passes no expiry and its result is used as a plain boolean: true merges
     * the API and cache lookups, false reads only the cache.
     */
    override fun getPointOfInterest(parkId: String, pointOfInterestId: String): Flowable<PointOfInterest> = determineDataStaleness(
        sharedPreferences,
        "$LAST_ALL_POI_REFRESH_TIME${parkId}",
        refreshDelay = 5.minutes.inWholeMilliseconds
    ).flatMap {
        if (it) {
            mergedSinglePoiRetrieval(parkId, pointOfInterestId)
        } else {
            pointOfInterestDao.getPointOfInterest(parkId, pointOfInterestId).map {
                pointOfInterestEntityMapper.map(it)
            }
        }
    }.flatMap { poi ->
        if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
            // Hours are fetched only for dining POIs with a non-blank attraction id. A failed
            // lookup returns the POI as it was.
            hoursRepository.getHoursForAttraction(parkId, poi.attractionId ?: "")
                .map { pointOfInterest -> poi.withUpdatedHours(pointOfInterest) }
                .onErrorReturnItem(poi)
                .toFlowable()
        } else {
            Flowable.just(poi)
        }
    }

    /**
     * Merges the API and cache lookups into a Flowable of up to two POIs, in completion order. The
     * API entity is stamped with selectedDate and inserted before mapping. Single.merge does not
     * delay errors, so a failure in either source ends the stream.
     */
    private fun mergedSinglePoiRetrieval(parkId: String, pointOfInterestId: String): Flowable<PointOfInterest> = Single.merge(
        poiApi.getPoiInfo(parkId, pointOfInterestId).map {
            pointOfInterestResponseMapper.configureParkId(parkId)
            pointOfInterestResponseMapper.map(it).apply {
                date = Date.from(selectedDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
            }.also(pointOfInterestDao::insert)
        }.map(pointOfInterestEntityMapper::map),
        pointOfInterestDao.getPointOfInterest(parkId, pointOfInterestId).map {
            pointOfInterestEntityMapper.map(it)
        }.firstOrError()
    )

    override fun getPoiAvailability(parkId: String, pointOfInterestId: String, queryDate: ZonedDateTime): Flowable<PoiAvailability> {
        // One key per POI and query time: the prefix, the POI id and the offset form of queryDate,
        // concatenated. Querying the same POI at two different times therefore tracks two separate
        // refresh times.
        val dataKey = "$LAST_POI_REFRESH_TIME${pointOfInterestId}${queryDate.toOffsetDateTime()}"
        return determineDataStaleness(
            sharedPreferences,
            dataKey,
            refreshDelay = 0L,
            expiredDelay = 5.minutes.inWholeMilliseconds
        ).flatMap { showExpiredCache ->
            if (showExpiredCache.isExpired) {
                // When expired, the stored row is deleted first, so only the API result is
                // emitted.
                poiAvailabilityDao.delete(parkId, pointOfInterestId)
                getAndCachePoiAvailabilityFromApi(parkId, pointOfInterestId, queryDate, dataKey).toFlowable()
            } else {
                val cacheSingle = getPoiAvailabilityFromDatabase(parkId, pointOfInterestId, queryDate)
                // Otherwise both the API result and the cached row are emitted, in completion
                // order. The cache lookup uses queryDate's own string form, while the API gets the
                // offset form.
                Single.merge(
                    getAndCachePoiAvailabilityFromApi(parkId, pointOfInterestId, queryDate, dataKey),
                    cacheSingle
                )
            }
        }
    }

    private fun getAndCachePoiAvailabilityFromApi(
        parkId: String,
        pointOfInterestId: String,
        queryDate: ZonedDateTime,
        dataKey: String
    ) = poiApi.getPoiAvailability(
        parkId,
        pointOfInterestId,
        queryDate.toOffsetDateTime().toString()
    ).map {
        // The timestamp and the insert run only after a successful map. Failures are not caught
        // here, so they reach the caller's merge.
        poiAvailabilityResponseMapper.map(it)
    }.doOnSuccess { poiAvailability ->
        commitLastRetrievalTime(dataKey)
        poiAvailabilityDao.insert(poiAvailability)
    }.map(poiAvailabilityEntityMapper::map)

    private fun getPoiAvailabilityFromDatabase(
        parkId: String,
        pointOfInterestId: String,
        queryDate: ZonedDateTime
    ): Single<PoiAvailability> = poiAvailabilityDao.getPoiAvailability(
        parkId,
        pointOfInterestId,
        queryDate.toString()
    ).map(poiAvailabilityEntityMapper::map).firstOrError()

    override fun filteredSearch(parkId: String, searchString: String): Single<List<PointOfInterest>> =
        pointOfInterestDao.filteredSearch(parkId, "%${searchString}%").map {
            pointOfInterestEntityMapper.mapList(it).let(Resource.Companion::success)
        }.firstOrError().zipWith(getAllParkAvailabilityFromDatabase(parkId), parkAvailabilityMerge).map {
            it.data ?: emptyList()
        }.withHours(parkId, hoursRepository)

    /**
     * Emissions pass the filter only when every requested id is present in the data. For example,
     * ids a and b with data holding only a are dropped. An empty id list lets every emission
     * through, including ones with null data.
     */
    override fun getPointOfInterests(parkId: String, pointOfInterestIds: List<String>) =
        getAllPointsOfInterest(parkId = parkId, includeAvailability = false, forceReload = false)
            .filter { res -> pointOfInterestIds.all { id -> res.data?.any { it.id == id } == true } }
            .withHours(parkId, hoursRepository)

    /**
     * Re-read on every access: the SELECTED_DATE preference parsed as MM-dd-yyyy, or
     * ParkUtils.swoBusinessDate when the preference is absent.
     */
    private val selectedDate: LocalDate?
        get() {
            val formatter = DateTimeFormatter.ofPattern(PREFS_DATE_FORMAT)
            return sharedPreferences.get().getString("SELECTED_DATE", null)?.let {
                LocalDate.parse(it, formatter)
            } ?: ParkUtils.swoBusinessDate
        }

    private fun commitLastRetrievalTime(key: String) {
        // commit writes synchronously, so the new time is stored before the cache write that
        // follows it in doOnSuccess.
        sharedPreferences.get().edit().putLong(key, System.currentTimeMillis()).commit()
    }

    override fun clearCacheTime() {
        // Removes every preference whose key starts with one of the three refresh-time prefixes,
        // across all parks and POIs, so the next staleness checks find no recorded time. The
        // editor returned by let is committed once.
        val cachePrefixes = listOf(LAST_ALL_POI_REFRESH_TIME, LAST_PARK_AVAILABILITY_REFRESH_TIME, LAST_POI_REFRESH_TIME)
        sharedPreferences.get().all.filter {
            cachePrefixes.any(it.key::startsWith)
        }.let {
            sharedPreferences.get().edit().apply {
                it.keys.forEach(::remove)
            }
        }.commit()
    }

    /**
     * Today's date in the system zone via LocalDate.toString, which gives ISO yyyy-MM-dd, not the
     * MM-dd-yyyy preference format.
     */
    private fun getTodayDate() = Date().toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .toString()

    /**
     * Status folding: LOADING if either side is LOADING, otherwise ERROR if either side is ERROR,
     * otherwise SUCCESS. For example, cached POIs with SUCCESS plus an availability error give
     * ERROR, yet the result still carries the POI list.
     */
    private val parkAvailabilityMerge: BiFunction<Resource<List<PointOfInterest>>, Resource<List<PoiAvailability>>, Resource<List<PointOfInterest>>> =
        BiFunction { poiResource, availabilityResource ->
            val poiList = poiResource.data
            val poiAvailability = availabilityResource.data

            val newStatus =
                if (poiResource.status != Resource.Status.LOADING && availabilityResource.status != Resource.Status.LOADING) {
                    if (poiResource.status != Resource.Status.ERROR && availabilityResource.status != Resource.Status.ERROR) {
                        Resource.Status.SUCCESS
                    } else {
                        Resource.Status.ERROR
                    }
                } else {
                    Resource.Status.LOADING
                }

            if (poiAvailability != null) {
                // Availability is written into the POI objects themselves, so the returned list is
                // the same instance as poiResource.data. Each entry goes to the first POI with the
                // same id, and entries with no matching POI are dropped. POIs without a match keep
                // any availability they already had. Three entries, one with an unknown id, update
                // two POIs.
                for (poiAvail in poiAvailability) {
                    poiList?.firstOrNull { it.id == poiAvail.id }
                        ?.let {
                            it.availability = poiAvail
                        }
                }
            }

            // fromCache is true only when both halves came from the cache; cached POIs with API
            // availability give false.
            Resource(
                data = poiList,
                status = newStatus,
                fromCache = poiResource.fromCache == true && availabilityResource.fromCache == true
            )
        }

    companion object {
        /**
         * Refresh-time keys are these prefixes plus a park id, or for LAST_POI_REFRESH_TIME a POI
         * id and a query time. clearCacheTime finds the keys by these prefixes.
         */
        const val LAST_ALL_POI_REFRESH_TIME = "LAST_ALL_POI_REFRESH_TIME_KEY_"
        const val LAST_PARK_AVAILABILITY_REFRESH_TIME = "LAST_PARK_AVAILABILITY_REFRESH_TIME_KEY_"
        private const val PREFS_DATE_FORMAT = "MM-dd-yyyy"
        const val LAST_POI_REFRESH_TIME = "LAST_POI_REFRESH_TIME_KEY_"
    }
}

/**
 * Attaches restaurant hours to dining points of interest.
 * A failed hours lookup leaves the data unchanged.
 */
private fun Flowable<Resource<List<PointOfInterest>>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Flowable<Resource<List<PointOfInterest>>> {
    // combineLatest pairs each resource emission with the latest hours emission, so every
    // resource emission gets through once the hours have arrived.
    return Flowable.combineLatest(
        this,
        hoursRepository.getAllHours(parkId)
            .onErrorReturnItem(emptyMap())
            .toFlowable(),
        BiFunction { resource: Resource<List<PointOfInterest>>, hours: Map<String, List<RestaurantHours>> ->
            if (hours.isEmpty()) {
                // An empty map, which is also what a failed hours lookup turns into, passes the
                // resource through untouched. combineLatest emits nothing until the hours source
                // has produced a value.
                resource
            } else {
                // When hours exist, a resource with null data comes out with an empty list. Only
                // the list is replaced; the other fields are copied.
                resource.withModifiedData(
                    resource.data?.map { poi ->
                        if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
                            // A dining POI whose attraction id has no entry in the map gets an
                            // empty hours list.
                            poi.withUpdatedHours(hours[poi.attractionId] ?: emptyList())
                        } else {
                            poi
                        }
                    } ?: emptyList()
                )
            }
        }
    )
}

/**
 * Attaches restaurant hours to dining points of interest.
 * A failed hours lookup leaves the data unchanged.
 */
private fun Single<List<PointOfInterest>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Single<List<PointOfInterest>> {
    // zipWith emits only after both the POI list and the hours resolve. Hours errors become an
    // empty map, so only an error in the POI list fails the result.
    return zipWith(
        hoursRepository.getAllHours(parkId)
            .onErrorReturnItem(emptyMap()),
        BiFunction { pois: List<PointOfInterest>, hours: Map<String, List<RestaurantHours>> ->
            if (hours.isEmpty()) {
                pois
            } else {
                pois.map { poi ->
                    if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
                        poi.withUpdatedHours(hours[poi.attractionId] ?: emptyList())
                    } else {
                        poi
                    }
                }
            }
        }
    )
}

/**
 * copy keeps every other field of the resource and swaps only the list.
 */
internal fun Resource<List<PointOfInterest>>.withModifiedData(
    newData: List<PointOfInterest>
): Resource<List<PointOfInterest>> = copy(data = newData)
