/*
 * Serves restaurant hours from a Room cache and refreshes them from the point-of-interest API for
 * a seven-day window when the cached copy has expired. Freshness is tracked by timestamps in
 * SharedPreferences: one global key, plus one key per attraction formed by appending its id to a
 * shared prefix. Each public read first checks staleness. An expired check goes to the API,
 * replaces the cached rows, records the retrieval time and reads the rows back. Otherwise the code
 * reads the database directly. API and write failures fall back to the database contents, and
 * clearCacheTime deletes every stored timestamp.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.remote.PointOfInterestApi
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.temporal.ChronoUnit
import javax.inject.Inject

private const val KEY_RESTAURANT_HOURS_REFRESH_TIME = "RESTAURANT_HOURS_REFRESH_TIME"

class DefaultRestaurantHoursRepository @Inject constructor(
    cacheDatabase: CacheDatabase,
    private val api: PointOfInterestApi,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val getParkDate: GetParkDate,
    private val remoteMapper: Mapper<RestaurantHoursRemote, RestaurantHoursEntity>,
    private val entityMapper: Mapper<RestaurantHoursEntity, RestaurantHours>
) : RestaurantHoursRepository {

    /**
     * Data access object for the restaurant hours cache.
     */
    private val dao = cacheDatabase.restaurantHoursDao()

    /**
     * Fetches only when both the global and this attraction's timestamps are expired. A recent
     * full-park refresh or a recent refresh of this attraction is enough to serve the database
     * copy.
     */
    override fun getHoursForAttraction(
        parkId: String,
        attractionId: String
    ): Single<List<RestaurantHours>> {
        return determineDataStaleness()
            .flatMap { stalenessAllHours ->
                determineDataStaleness(attractionId).flatMap { stalenessAttractionHours ->
                    when {
                        stalenessAllHours.isExpired && stalenessAttractionHours.isExpired -> {
                            getHoursFromApiAndUpdateDatabase(parkId, attractionId)
                        } else -> {
                            getHoursForAttractionFromDatabase(attractionId) // isStale OR !isStale
                        }
                    }
                }
            }
    }

    /**
     * The stale and fresh cases both read the database; only an expired check triggers a network
     * fetch.
     */
    override fun getAllHours(parkId: String): Single<Map<String, List<RestaurantHours>>> {
        return determineDataStaleness()
            .flatMap { staleness ->
                when {
                    staleness.isExpired -> {
                        getHoursFromApiAndUpdateDatabase(parkId)
                    }
                    staleness.isStale -> {
                        getAllHoursFromDatabase()
                    }
                    else -> {
                        getAllHoursFromDatabase()
                    }
                }
            }
    }

    /**
     * Removes every key that starts with the prefix, covering the global key and all
     * per-attraction keys. commit writes synchronously, so the next staleness check finds no
     * stored time.
     */
    override fun clearCacheTime() {
        val edit = sharedPreferences.get()
        val entries = edit.all.filterKeys { key -> key.startsWith(
                RESTAURANT_HOURS_REFRESH_TIME
            )
        }.keys
        var editor = sharedPreferences.get().edit()
        entries.forEach { key -> editor = editor.remove(key) }
        editor.commit()
    }

    /**
     * API or mapping errors become an empty list. An empty result reads the existing rows without
     * touching the cache or the timestamp. Otherwise the code clears this attraction's rows,
     * inserts the new ones, records the time and reads back. Any failure along the way returns
     * what the database holds.
     */
    private fun getHoursFromApiAndUpdateDatabase(
        parkId: String,
        attractionId: String
    ): Single<List<RestaurantHours>> {
        return getHoursRemotesFromApi(parkId, attractionId)
            .subscribeOn(Schedulers.io())
            .map(remoteMapper::mapList)
            .onErrorReturn { emptyList() }
            .map { list -> list.filterNotNull() } // Defensive filter to remove any null items
            .flatMap { variableList ->
                if (variableList.isEmpty()) return@flatMap getHoursForAttractionFromDatabase(attractionId)
                // Clearing before inserting replaces earlier days instead of mixing them in. The
                // timestamp comes after the insert, so a failed write is not recorded as a
                // refresh.
                dao.clearRestaurantHoursForAttraction(attractionId)
                    .andThen(dao.insertRestaurantHours(variableList))
                    .andThen(Completable.fromAction { commitLastRetrievalTime(attractionId) })
                    .andThen(getHoursForAttractionFromDatabase(attractionId))
                    .onErrorResumeNext {
                        getHoursForAttractionFromDatabase(attractionId)
                    }
            }
            .onErrorResumeNext {
                getHoursForAttractionFromDatabase(attractionId)
            }
    }

    /**
     * A full-park refresh replaces all rows and records the per-attraction and global times. An
     * empty response returns an empty map rather than the cached rows.
     */
    private fun getHoursFromApiAndUpdateDatabase(parkId: String): Single<Map<String, List<RestaurantHours>>> {
        return getHoursRemotesFromApi(parkId)
            .subscribeOn(Schedulers.io())
            .flatMap { remoteList ->
                if (remoteList.isEmpty()) {
                    Single.just(emptyMap())
                } else {
                    Single.just(remoteList)
                        .map { it.mapNotNull(remoteMapper::map) }
                        .map { list -> list.filterNotNull() }
                        .flatMap { entityList ->
                            dao.clearRestaurantHours()
                                .andThen(dao.insertRestaurantHours(entityList))
                                .andThen(Completable.fromAction {
                                    // Rows for attractions a, a and b write the keys prefix+a and
                                    // prefix+b once each.
                                    entityList.map { it.attractionId }.toSet().forEach { attractionId -> commitLastRetrievalTime(attractionId) }
                                })
                                .andThen(Completable.fromAction { commitLastRetrievalTime() })
                                .andThen(getAllHoursFromDatabase())
                                .onErrorResumeNext {
                                    getAllHoursFromDatabase()
                                }
                        }
                        .onErrorResumeNext {
                            getAllHoursFromDatabase()
                        }
                }
            }
            .onErrorResumeNext {
                getAllHoursFromDatabase()
            }
    }

    /**
     * A null attractionId is passed through to the API unchanged. Errors from the park date lookup
     * or the request both become an empty list, so callers handle a failure as "no data".
     */
    private fun getHoursRemotesFromApi(parkId: String, attractionId: String? = null): Single<List<RestaurantHoursRemote>> {
        return getParkDate(parkId)
            .subscribeOn(Schedulers.io())
            .flatMap { parkDate ->
                val startParkDate = parkDate.toString()
                // The end is six days after the start, so the request spans the start day plus the
                // six following days.
                val endParkDate = parkDate.plus(6, ChronoUnit.DAYS).toString() // 7 day period

                api.getRestaurantHours(parkId, startParkDate, endParkDate, attractionId)
                    .onErrorReturn { emptyList() }
            }
            .onErrorReturn { emptyList() }
    }
    /**
     * Groups rows by attractionId, then maps and date-sorts each group separately.
     */
    private fun getAllHoursFromDatabase(): Single<Map<String, List<RestaurantHours>>> {
        return dao.getAllRestaurantHours()
            .subscribeOn(Schedulers.io())
            .map { it.groupBy { entity -> entity.attractionId } }
            .map { it.mapValues { entry -> mapAndSanitizeEntities(entry.value) } }
    }

    private fun getHoursForAttractionFromDatabase(attractionId: String): Single<List<RestaurantHours>> {
        return dao.getRestaurantHoursForAttraction(attractionId)
            .subscribeOn(Schedulers.io())
            .map { mapAndSanitizeEntities(it) }
    }

    /**
     * A null attractionId checks the global key. If the staleness stream completes without a
     * value, first supplies an expired and stale result, so a fetch is attempted.
     */
    private fun determineDataStaleness(attractionId: String? = null): Single<DataStaleness> {
        return determineDataStaleness(
            sharedPreferences,
            buildRefreshKey(attractionId),
            0L,
            DataStaleness.FIFTEEN_MINUTES,
        )
            .subscribeOn(Schedulers.io())
            .first(DataStaleness(isExpired = true, isStale = true)) // ensure Single
    }

    /**
     * Sorting ascending by date gives callers hours in day order regardless of database order.
     */
    private fun mapAndSanitizeEntities(entities: List<RestaurantHoursEntity>): List<RestaurantHours> {
        return entities
            .mapNotNull(entityMapper::map) // Mapper may return null; such items are dropped
            .sortedBy { it.date }
    }

    // Allow null to fallback on global refresh key
    private fun buildRefreshKey(attractionId: String? = null) = "$RESTAURANT_HOURS_REFRESH_TIME${attractionId ?: ""}"

    /**
     * Stores the current wall-clock milliseconds under the key. It runs inside
     * Completable.fromAction, so the synchronous commit happens on the chain's thread.
     */
    private fun commitLastRetrievalTime(attractionId: String? = null) {
        sharedPreferences.get()
            .edit()
            .putLong(buildRefreshKey(attractionId), System.currentTimeMillis())
            .commit()
    }

    companion object {
        /**
         * Prefix shared by buildRefreshKey and clearCacheTime. Changing it orphans timestamps
         * already stored under the old prefix.
         */
        private const val RESTAURANT_HOURS_REFRESH_TIME = "RESTAURANT_HOURS_REFRESH_TIME"
    }
}
