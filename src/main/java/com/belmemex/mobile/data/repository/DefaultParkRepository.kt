package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.remote.ParkApi
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Repository for fetching data related to parks.
 */
class DefaultParkRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val parkApi: ParkApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val parkEntityMapper: Mapper<ParkListingEntity, Park>,
    private val parkResponseMapper: Mapper<ParkListingResponse, ParkListingEntity>,
    private val parkDetailEntityMapper: Mapper<ParkDetailEntity, ParkDetails>,
    private val parkDetailResponseMapper: Mapper<ParkDetailResponse, ParkDetailEntity>,
    private val moshi: Moshi
) : ParkRepository {

    private val parkDao = cacheDatabase.parkDao()
    private val parkDetailDao = cacheDatabase.parkDetailDao()

    companion object {
        const val LAST_PARK_LISTING_REFRESH_TIME = "LAST_PARK_LISTING_REFRESH_TIME_KEY"
        // Ends with an underscore because the lowercased park ID, and optionally an ISO date, are
        // appended to it to form per-park, per-date keys.
        const val LAST_PARK_DETAIL_REFRESH_TIME = "LAST_PARK_DETAIL_REFRESH_TIME_KEY_"
        const val PARK_SELECTION_KEY = "PARK_SELECTION_KEY"
        const val PARK_SALES_CHANNEL = "PARK_SALES_CHANNEL"
        const val SELECTED_DATE = "SELECTED_DATE"
        private const val PREFS_DATE_FORMAT = "MM-dd-yyyy"
    }

    /**
     * Use this to fetch the list of all parks.
     *
     * @return List of parks.
     */
    override fun getAllParks(): Flowable<List<Park>> =
        determineDataStaleness(
            sharedPreferences = sharedPreferences,
            refreshKey = LAST_PARK_LISTING_REFRESH_TIME,
            refreshDelay = DataStaleness.FIVE_MINUTES,
            expiredDelay = DataStaleness.ONE_WEEK
        ).flatMap { dataStaleness ->
            when {
                // Past the expired limit, cached data is not shown at all; only the network result
                // is emitted.
                dataStaleness.isExpired -> mergedParkListingRetrieval(showCache = false)
                dataStaleness.isStale -> mergedParkListingRetrieval(showCache = true)
                else -> getParkListingFromDatabase()
            }
        }

    /**
     * Retrieve park listing from the network and, if desired, simultaneously return the
     * database's data.
     *
     * @param showCache is it appropriate to merge the Db values with RX combinators
     * @return a list of parks
     */
    private fun mergedParkListingRetrieval(showCache: Boolean): Flowable<List<Park>> {
        val networkData = getParkListingFromApi()
        return if (showCache) {
            val dbData = getParkListingFromDatabase()
            // The order of emissions is not fixed here: merge subscribes to both at once, so
            // either the cache or the network list may come first. Only the first database
            // emission is taken, so later table changes are not observed.
            Single.merge(networkData, dbData.firstOrError())
        } else {
            networkData.toFlowable()
        }
    }

    /**
     * Retrieve park listing from the network (removing all existing and inserting with new values)
     *
     * @return a list of parks
     */
    private fun getParkListingFromApi(): Single<List<Park>> {
        return parkApi.getAllParks()
            .map { parkList ->
                val filteredList = parkList.filter{ it.parkId != null && it.brand == "Example Park"}
                val parkListingEntities = parkResponseMapper.mapList(filteredList)
                if (parkListingEntities.isNotEmpty()) {
                    // The refresh time is committed before the replacement. Since deleteAll and
                    // insertAll are separate calls, a failure between them leaves an empty table
                    // that is still treated as fresh.
                    commitLastParkListingRetrievalTime()
                    parkDao.deleteAll()
                    parkDao.insertAll(parkListingEntities)
                }
                parkEntityMapper.mapList(parkListingEntities)
            }
    }

    /**
     * Retrieve park listing from the database. Does NOT imply data is present and error handling
     * should be considered.
     *
     * @return a list of parks
     */
    private fun getParkListingFromDatabase(): Flowable<List<Park>> {
        return parkDao.getAllParks()
            .map { parkList ->
                parkEntityMapper.mapList(parkList)
            }
    }

    /**
     * Store the time that we last refresh park listing from the network.
     */
    private fun commitLastParkListingRetrievalTime() {
        // commit = true writes synchronously so the staleness check on the next call sees the new
        // timestamp.
        sharedPreferences.get().edit(commit = true) {
            putLong(LAST_PARK_LISTING_REFRESH_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Use this to refresh park details for the provided park ID.
     *
     * @param parkId the park to refresh details for.
     * @param forceReload fetch data regardless of it's freshness.
     *
     * @return the park details resulting from the refresh.
     */
    override fun getParkDetails(
        parkId: String,
        forceReload: Boolean
    ): Flowable<Resource<ParkDetails>> {
        val mapKey = createDetailRefreshKey(parkId)
        return determineDataStaleness(
            sharedPreferences = sharedPreferences,
            refreshKey = mapKey,
            refreshDelay = DataStaleness.FIVE_MINUTES,
            expiredDelay = DataStaleness.ONE_WEEK
        ).flatMap { dataStaleness ->
            if (dataStaleness.isExpired || forceReload) {
                // The ID is lowercased to match the lowercased keys and the stored rows; the
                // staleness key lowercases it separately.
                mergedParkDetailRetrieval(parkId.lowercase(Locale.ROOT), showCache = false, date = null)
            } else if (dataStaleness.isStale) {
                mergedParkDetailRetrieval(parkId.lowercase(Locale.ROOT), showCache = true, date = null)
            } else {
                getParkDetailFromDatabase(parkId.lowercase(Locale.ROOT), pendingApiLoad = false, date = null).toFlowable()
            }
        }
    }

    override fun getParkDetailsForDate(
        parkId: String,
        forceReload: Boolean,
        date: LocalDate
    ): Flowable<Resource<ParkDetails>> {
        val mapKey = createDetailRefreshKey(parkId, date)

        return determineDataStaleness(
            sharedPreferences,
            refreshKey = mapKey,
            refreshDelay = DataStaleness.FIVE_MINUTES,
            expiredDelay = DataStaleness.ONE_WEEK
        )
            .flatMap { dataStaleness ->
                if (dataStaleness.isExpired || forceReload) {
                    mergedParkDetailRetrieval(parkId.lowercase(Locale.ROOT), showCache = false, date)
                } else if (dataStaleness.isStale) {
                    mergedParkDetailRetrieval(parkId.lowercase(Locale.ROOT), showCache = true, date)
                } else {
                    getParkDetailFromDatabase(parkId.lowercase(Locale.ROOT), pendingApiLoad = false,date = date).toFlowable()
                }
            }
    }

    /**
     * Retrieve the latest park details from the network (updating the database with the new
     * values) and, if desired, first return the database's data.
     *
     * @param parkId the park to refresh details for.
     * @param showCache is it appropriate to simultaneously return Db data with RxCombinator
     *
     * @return the park details resulting from the refresh.
     */
    internal fun mergedParkDetailRetrieval(parkId: String, showCache: Boolean, date: LocalDate?): Flowable<Resource<ParkDetails>> {
        val networkData = getParkDetailFromApi(parkId, date)
        return if (showCache) {
            val cachedData = getParkDetailFromDatabase(parkId, pendingApiLoad = true, date = date).toFlowable()
            // concat emits the cached row, marked LOADING, before the network result arrives, so
            // subscribers see the old data first and then SUCCESS. If the network fails, the
            // cached emission has already been delivered.
            Flowable.concat(cachedData, networkData.toFlowable())
        } else {
            networkData.toFlowable()
        }
    }

    /**
     * Function to retrieve park details from the API and then update the database accordingly.
     *
     * @param parkId the park to load details for.
     * @return a Single wrapped result and park details.
     */
    private fun getParkDetailFromApi(parkId: String, date: LocalDate?): Single<Resource<ParkDetails>> {
        val parkDetailsSingle = date?.let {
            parkApi.getParkDetailsForDate(parkId.lowercase(Locale.ROOT), it.toString())
        } ?: parkApi.getParkDetails(parkId.lowercase(Locale.ROOT))
        return parkDetailsSingle.map {
                // The refresh time is recorded before mapping and inserting, so if a later step
                // throws, the data still counts as fresh until the stale limit passes.
                commitLastParkDetailRetrievalTime(it.parkId, date)

                val parkDetailEntity = parkDetailResponseMapper.map(it)

                // The stored date comes from the date argument when one is given, otherwise from
                // the selected date in preferences. An unreadable or missing selected date falls
                // back to today.
                parkDetailEntity.date = Date.from(
                    (date ?: getSelectedDate())
                        .atStartOfDay(ZoneId.systemDefault())
                        ?.toInstant()
                )

                saveNativeSalesChannel(parkDetailEntity)

                // This blocks the current thread until the DAO emits once, so the mapping step
                // must not run on the main thread.
                val oldParkDetailEntity =
                    parkDetailDao.getParkDetails(parkDetailEntity.parkId).blockingFirst().firstOrNull()

                oldParkDetailEntity?.let { oldEntity ->
                    val listType = Types.newParameterizedType(
                        MutableList::class.java,
                        ParkHours::class.java
                    )
                    val parkHoursAdapter: JsonAdapter<List<ParkHours>> = moshi.adapter(listType)

                    // A null or unparseable-to-null value becomes an empty list, and then no merge
                    // happens.
                    val newParkHours = parkHoursAdapter.fromJson(parkDetailEntity.openHours).orEmpty()
                        .toMutableList()

                    if (newParkHours.isNotEmpty()) {
                        // Only the old entries opening before the first new entry and within the
                        // last 24 hours are kept. This keeps today's earlier hours visible after
                        // the API returns only upcoming ones.
                        val oldParkHours =
                            parkHoursAdapter.fromJson(oldEntity.openHours)
                                ?.filter {
                                    // Keep stored hours from the last day that precede the new hours
                                    it.openTime.isBefore(newParkHours.first().openTime) &&
                                        it.openTime.isAfter(LocalDateTime.now().minusDays(1L))
                                }.orEmpty()
                                .toMutableList()

                        // The old hours are inserted at the front so the list stays in
                        // chronological order, assuming the API returns hours in order.
                        newParkHours.addAll(0, oldParkHours)

                        val openCloseJson = parkHoursAdapter.toJson(newParkHours)
                        parkDetailEntity.openHours = openCloseJson
                    }
                }

                parkDetailDao.insert(parkDetailEntity)

                // We will return the freshly cached data.
                Resource.success(parkDetailEntityMapper.map(parkDetailEntity))
            }
    }

    /**
     * Function to retrieve park details from the local database.
     *
     * @param parkId the park to load details for.
     * @param pendingApiLoad if the API load is still pending.
     *
     * @return a Single wrapped result and park details.
     */
    internal fun getParkDetailFromDatabase(parkId: String, pendingApiLoad: Boolean, date: LocalDate? = null): Single<Resource<ParkDetails>> {
        return (date?.let {
            // The day's start in the system zone must match how the stored date is built in
            // getParkDetailFromApi, or the query finds nothing.
            val javaDate = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())
            parkDetailDao.getParkDetailsForDate(parkId.lowercase(Locale.ROOT), javaDate)
        }
            ?: parkDetailDao.getParkDetails(parkId.lowercase(Locale.ROOT)))
        .map { queryResult ->
                val parkDetails: ParkDetails? =
                    queryResult.firstOrNull()?.let { parkDetailEntityMapper.map(it) }
                // With pendingApiLoad, the cached value is labelled LOADING so consumers know a
                // network result follows. An empty query still emits a resource with null data
                // rather than an error.
                val status =
                    if (pendingApiLoad) Resource.Status.LOADING else Resource.Status.SUCCESS
                Resource<ParkDetails>(parkDetails, status)
            }.firstOrError()
    }

    /**
     * Store the time that we last refresh park details from the network for the provided ID and date.
     *
     * @param parkId the park to refresh details for.
     */
    private fun commitLastParkDetailRetrievalTime(parkId: String, date: LocalDate?) {
        sharedPreferences.get().edit(commit = true) {
            putLong(
                createDetailRefreshKey(parkId.lowercase(Locale.ROOT), date),
                System.currentTimeMillis()
            )
        }
    }

    private fun saveNativeSalesChannel(parkDetails: ParkDetailEntity) {
        // This is applied asynchronously, unlike the refresh-time writes, so an immediate read may
        // briefly see the previous channel.
        sharedPreferences.get().edit {
            putString(PARK_SALES_CHANNEL, parkDetails.nativeSalesChannel)
        }
    }

    /**
     * In order to support date-specific op hours with park detail refresh time, we need to cache
     * refresh duration based on parkId and the supplied date.
     *
     * @param parkId the park to refresh details for.
     * @param date the date the details are for.
     *
     * @return a String to access the cached refresh duration.
     */
    private fun createDetailRefreshKey(parkId: String, date: LocalDate? = null): String {
        // The ID is lowercased here so that keys written on refresh and keys read when checking
        // staleness match regardless of the caller's casing. For example, park "ABC" on 2024-05-01
        // becomes "LAST_PARK_DETAIL_REFRESH_TIME_KEY_abc2024-05-01".
        val prefix = LAST_PARK_DETAIL_REFRESH_TIME + parkId.lowercase(Locale.ROOT)
        // An empty suffix gives the undated key used by getParkDetails, and it is also a prefix of
        // every dated key for the same park.
        val suffix = date?.toString() ?: ""
        return prefix + suffix
    }

    /**
     * Use this to select a park and cache user's selection.
     *
     * @param parkId the park ID of the selected park.
     */
    override fun selectPark(parkId: String): Completable {
        return Completable.create { emitter ->
            when {
                // An empty ID completes without changing anything, so callers cannot distinguish
                // it from success except through the log.
                parkId.isEmpty() -> {
                    FirebaseCrashlytics.getInstance().log("Attempted to select empty park ID.")
                    emitter.onComplete()
                }

                else -> {
                    val sharedPreferences = sharedPreferences.get()
                    val oldParkId = sharedPreferences.getString(PARK_SELECTION_KEY, "")

                    /**
                     * Firstly, we need to check if the previous park selection was for the same
                     * park ID. If not, we need to clear any cached park detail refresh times that
                     * the old park ID might have... We'll use the old Park ID in this case to filter
                     * it's refresh data keys.
                     */
                    sharedPreferences.edit(commit = true) {
                        // A null stored ID is different from any non-empty ID, so a first-time
                        // selection also clears keys.
                        if (
                            oldParkId?.lowercase(Locale.ROOT) != parkId.lowercase(Locale.ROOT)) {
                            // NOTE: There will likely be just 1 element in this map, so it's negligible, however what if
                            // there were numerous elements in this map (one for each date desired per park)? This may
                            // be a potential performance issue, however, I currently trust that it's negligible
                            // due to the small number of elements to iterate through in most use case scenarios.
                            val mappedSharedPreferences = (sharedPreferences.all as Map<String, Any?>) // Clean IDE warnings.
                                .filterKeys {
                                    // Matches every detail refresh key of the old park, with or
                                    // without a date suffix. When no park was selected before, the
                                    // prefix is the bare detail prefix, so every park's detail
                                    // refresh time is removed.
                                    it.startsWith(LAST_PARK_DETAIL_REFRESH_TIME + (oldParkId ?: "").lowercase(Locale.ROOT))
                                }
                            for (key in mappedSharedPreferences.keys) {
                                remove(key)
                            }
                        }
                        // The selection is stored lowercased, so getSelectedParkId always returns
                        // a lowercase ID.
                        putString(PARK_SELECTION_KEY, parkId.lowercase(Locale.ROOT), )
                    }

                    if (!emitter.isDisposed) {
                        // We need to guard against Rx 2nd error delivery.
                        emitter.onComplete()
                    }
                    // TODO: Add error handling in case the result is `false`
                    // This would require some refactoring as typically, shared preferences operate
                    // as fire-and-forget. However, they do have a commit() method that fails if
                    // the call failed to actually commit data to storage...
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Use this to retrieve the selected park ID. This is a potentially hand-driven implementation,
     * aka, responsibility is on developer to ensure that proper action is taken when a park has
     * not yet been selected.
     *
     * @return The selected park ID.
     */
    override fun getSelectedParkId(): Flowable<String> {
        return Flowable.fromCallable {
            val selectedId =
                sharedPreferences.get().getString(PARK_SELECTION_KEY, "")?.lowercase(Locale.ROOT) ?: ""
            // An empty result is still emitted; callers must handle the no-selection case.
            if (selectedId.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("No park ID currently selected.")
            }
            return@fromCallable selectedId
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Use this to retrieve park details for the park given the latitude/longitude matches within
     * the park's bounds (out of all parks provided).
     *
     * @param latitude The latitude of the park desired.
     * @param longitude The longitude of the park desired.
     *
     * @return The park details of the park you're visiting.
     */
    override fun getParkFromLocation(latitude: Double, longitude: Double): Maybe<ParkDetails> =
        getAllParks().take(1).flatMap { parkList ->
            Flowable.fromIterable(parkList)
                .concatMap { park ->
                    getParkDetails(park.parkId, false)
                }
                .filter { it.data != null }
                .map { it.data!! }
                .filter { it.checkInBounds(latitude, longitude) }
                // Go ahead and kick out the loop once a hit is discovered.
                // TODO: Define an alternative function other than RX filter to make this more clear.
        }
            .firstElement()

    override fun clearCacheTime() {
        val mappedSharedPreferences = (sharedPreferences.get().all as Map<String, Any?>) // Clean IDE warnings.
            .filterKeys {
                // This removes the refresh time of every park and date, so the next request
                // refetches.
                it.startsWith(LAST_PARK_DETAIL_REFRESH_TIME)
            }
        sharedPreferences.get().edit(commit = true) {
            remove(LAST_PARK_LISTING_REFRESH_TIME)
            for (key in mappedSharedPreferences.keys) {
                remove(key)
            }
        }
    }

    /**
     * Retrieves whatever date set as the selectedDate in SharedPreferences
     *
     * @return the selected date
     */
    override fun getSelectedDate(): LocalDate {
        val dateFormatter = DateTimeFormatter.ofPattern(PREFS_DATE_FORMAT)

        // A missing value passes null to parse, which throws, so both missing and malformed dates
        // fall back to today.
        return runCatching {
            val parsedDate = LocalDate.parse(
                sharedPreferences.get().getString(SELECTED_DATE, null),
                dateFormatter)

            parsedDate
        }.getOrElse {
            LocalDate.now()
        }
    }

    /**
     * Updates the SharedPreferences selectedDate with the param date
     *
     * @param date the date that should be placed as the selected date
     */
    override fun saveSelectedDate(date: LocalDate): Completable {
        val dateFormatter = DateTimeFormatter.ofPattern(PREFS_DATE_FORMAT)

        return Completable.fromAction {
            val editor = sharedPreferences.get().edit()
            // The date is stored in the MM-dd-yyyy format, which getSelectedDate parses back;
            // changing one format without the other makes every read fall back to today.
            editor.putString(SELECTED_DATE, dateFormatter.format(date))
            editor.commit()
        }.subscribeOn(Schedulers.io())
    }

    override fun getNativeSalesChannel(): String =
        sharedPreferences.get().getString(PARK_SALES_CHANNEL, "") ?: ""
}
