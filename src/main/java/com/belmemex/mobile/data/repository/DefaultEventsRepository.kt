/*
 * Serves a park's events from a Room cache backed by the events API, choosing the source from the
 * per-park refresh time kept in SharedPreferences and from a forced reload. getParkEvents picks
 * network only, network plus cache, or cache only; each network result is written back in one
 * transaction with its related POI collections and stamps the refresh time that clearCacheTime
 * later removes. The search and filtered queries read the cache or reuse getParkEvents. Add-ons
 * join a park catalog thumbnail with item details fetched one by one from the API.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences
import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.data.mapper.events.GfpDetailsResponseMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.AddOn
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.remote.EventsApi
import com.belmemex.mobile.remote.model.park.GfpDetailsResponseMapperRequest
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class DefaultEventsRepository @Inject constructor(
    private val cacheDatabase: CacheDatabase,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val eventsApi: EventsApi,
    private val getParkCatalog: GetParkCatalog,
    private val parkEventResponseMapper: ParkEventResponseMapper,
    private val gfpDetailsResponseMapper: GfpDetailsResponseMapper,
    private val parkEventEntityMapper: Mapper<ParkEventEntity, ParkEvent>,
    private val baseUrlPrefs: BaseUrlPrefs
) : EventsRepository {

    /**
     * Both DAOs are taken once from the database when the repository is built and are shared by
     * every method below.
     */
    private val parkEventDao = cacheDatabase.parkEventDao()
    private val relatedPoiCollectionsDao = cacheDatabase.relatedPoiCollectionsDao()

    /**
     * The refresh key is the prefix plus the park id, so park "abc" uses
     * "LAST_PARK_EVENT_REFRESH_TIME_KEY_abc". Any error in the chain, including a failed network
     * call on the expired path, ends the stream with an empty list instead of an error.
     */
    override fun getParkEvents(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>> =
        determineDataStaleness(
            sharedPreferences,
            "$LAST_PARK_EVENT_REFRESH_TIME$parkId",
            DataStaleness.FIVE_MINUTES,
            DataStaleness.ONE_WEEK
        )
            .flatMap { dataStaleness ->
                when {
                    // A forced reload on data that is not expired skips the delete below, so the
                    // old cache stays until getParkEventsFromApi replaces it.
                    dataStaleness.isExpired || forceReload -> {
                        // Each write step is one transaction, so two refreshes at once (the guide
                        // starts two) can't interleave and break the related POIs' event key.
                        if (dataStaleness.isExpired) cacheDatabase.runInTransaction(Runnable {
                            relatedPoiCollectionsDao.deleteRelatedPOIsForPark(parkId)
                            parkEventDao.deleteEventsForPark(parkId)
                        })

                        getParkEventsFromApi(parkId).toFlowable()
                    }
                    // The subscriber can receive two lists here, one from the cache and one from
                    // the network, in either order.
                    dataStaleness.isStale -> {
                        // We want to fetch from network but don't want to be rudely awakened by an error.
                        // mergeDelayError lets us merge 2 streams so that errors are delayed until after both streams
                        // complete.  __Then__ it will pass along any errors.

                        val fromNetwork = getParkEventsFromApi(parkId)
                        val fromDatabase = getParkEventsFromDatabase(parkId)

                        Flowable.mergeDelayError(
                            fromNetwork.toFlowable(),
                            fromDatabase.toFlowable()
                        )
                    }
                    else -> {
                        // Neither stale nor expired, and no forced reload, so only the cache is
                        // read.
                        getParkEventsFromDatabase(parkId).toFlowable()
                    }
                }
            }.onErrorReturn { listOf() }

    /**
     * The search text is wrapped in % wildcards, so "show" becomes "%show%". Only the first
     * emission is taken. Events are sorted by their earliest occurrence start date, and an event
     * with no occurrences gets a null key, which sortedBy puts first.
     */
    override fun filteredSearch(parkId: String, searchString: String): Single<List<ParkEvent>> =
        parkEventDao.filteredSearch(parkId, "%$searchString%").map { events ->
            events.forEach {
                // Each event's related POIs are loaded with a blocking call on the thread that
                // runs this map.
                it.relatedPOIs = relatedPoiCollectionsDao.getAllRelatedPOIs(it.id).blockingFirst()
            }
            Resource.success(parkEventEntityMapper.mapList(events).sortedBy { event ->
                event.occurrences.minByOrNull { it.startDate }?.startDate
            })
        }.firstOrError().map { it.data ?: listOf<ParkEvent>() }

    /**
     * The catalog list is fetched by a blocking call on the caller's thread before the Flowable is
     * returned. Only the detail requests run later on the io scheduler.
     */
    override fun getAddOns(parkId: String, catalogId: String): Flowable<List<AddOn>> {
        val catalogs = getCatalogs(parkId).blockingFirst()
        // "Sesame Place" becomes "sesame-place", so a URL reads webUrl + "sesame-place/" + parkId
        // + "/products/" + gfpId.
        val webUrlParkName = "Sesame Place".lowercase(Locale.US).replace(" ", "-")
        return Flowable.fromCallable {
            getEventCatalogs(parkId, catalogId).map {
                // Responses with a null name are dropped. Every response gets the same thumbnail,
                // found by comparing catalog ids without regard to case. After an error is
                // printed, blockingGet throws it again, so the Flowable ends with that error.
                gfpDetailsResponseMapper.mapList(it.filter { it.name != null }.map { response ->
                    val catalogThumbnail = catalogs.find { it.id.uppercase(Locale.US) == catalogId.uppercase(Locale.US) }?.thumbnail
                    GfpDetailsResponseMapperRequest(
                        gfpResponse = response,
                        catalogThumbnail = catalogThumbnail,
                        catalogUrl = "${baseUrlPrefs.webUrl}${webUrlParkName}/$parkId/products/${response.gfpId}"
                    )
                })
            }.doOnError { it.printStackTrace() }
                .blockingGet()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A null isFeatured counts as not featured.
     */
    override fun getFeaturedParkEvents(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>> =
        getParkEvents(parkId, forceReload)
            .map { events -> events.filter { it.isFeatured == true } }

    override fun getEventsHappeningToday(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>> =
        getParkEvents(parkId, forceReload)
            .map { events -> events.filter { it.happeningToday } }

    override fun getEventsHappeningInNextThirtyDays(parkId: String, forceReload: Boolean): Flowable<List<ParkEvent>> =
        getParkEvents(parkId, forceReload)
            .map { events -> events.filter { it.hasOccurrencesInNextThirtyDays } }

    private fun getCatalogs(parkId: String): Flowable<List<ParkCatalogItem>> =
        getParkCatalog(GetParkCatalog.Params(parkId))

    /**
     * Each response is stamped with the park id before it is mapped into an entity and its POI
     * collections.
     */
    private fun getParkEventsFromApi(parkId: String): Single<List<ParkEvent>> =
        eventsApi.getShowAvailability(
            parkId = parkId
        )
            .map { response ->
                response.forEach { it.parkId = parkId }
                parkEventResponseMapper.mapList(response.map { ParkEventResponseMapperRequest(it) })
            }
            .doOnSuccess { eventsAndCollections ->
                commitLastRetrievalTime(parkId)

                // The refresh time is committed even for an empty response, but the cache is
                // replaced only when the response is non-empty. An empty result therefore leaves
                // the old events in place and marks them fresh. Old related POIs are deleted
                // before the events are replaced, and new ones are inserted after.
                if (eventsAndCollections.isNotEmpty()) cacheDatabase.runInTransaction(Runnable {
                    // delete the related POI collections of this park's events
                    relatedPoiCollectionsDao.deleteRelatedPOIsForEventsUnderParkID(parkId)

                    // cache the response
                    parkEventDao.replaceAllEvents(parkId,
                        eventsAndCollections.map { it.parkEventEntity })

                    eventsAndCollections.forEach { response ->
                        relatedPoiCollectionsDao.replaceAllPOIsForEvents(
                            response.parkEventEntity.id,
                            response.relatedPOICollectionsResponse
                        )
                    }
                })
            }.map {
                // The returned events are built from the in-memory response with the POIs
                // attached, not read back from the database.
                parkEventEntityMapper.mapList(it.map { result ->
                    result.parkEventEntity.apply {
                        relatedPOIs = result.relatedPOICollectionsResponse
                    }
                })
            }

    /**
     * The detail requests run one after another as blocking calls, so the list keeps the catalog's
     * order. A single failed request fails the whole Single.
     */
    private fun getEventCatalogs(
        parkId: String,
        addOnsCatalogId: String
    ): Single<List<GfpResponse>> =
        eventsApi.getEventCatalogs(parkId, addOnsCatalogId)
            .map {
                val list = arrayListOf<GfpResponse>()
                it.forEach {
                    eventsApi.getGFPDetails(
                        parkId = parkId,
                        gfpId = it.gfpId
                    ).doOnSuccess { list.add(it) }.blockingGet()
                }
                list
            }

    private fun getParkEventsFromDatabase(parkId: String): Single<List<ParkEvent>> =
        parkEventDao.getAllEvents(parkId).firstOrError().flatMap { entities ->
            if (entities.isEmpty()) {
                // This guard is needed because Single.zip over an empty list would not emit a list
                // of events.
                Single.just(listOf())
            } else {
                // The zip combiner receives an array of Any, so each element is cast back to
                // ParkEventEntity.
                Single.zip(
                    entities.map {
                        relatedPoiCollectionsDao.getAllRelatedPOIs(it.id).firstOrError().map { relatedPOIs ->
                            it.apply {
                                this.relatedPOIs = relatedPOIs
                            }
                        }
                    }
                ) { it.map { it as ParkEventEntity  } }
            }
        }.map { parkEventEntityMapper.mapList(it) }.onErrorReturn { listOf() }

    companion object {
        const val LAST_PARK_EVENT_REFRESH_TIME = "LAST_PARK_EVENT_REFRESH_TIME_KEY_"
    }

    /**
     * commit writes synchronously, so the next staleness check sees the new time.
     */
    private fun commitLastRetrievalTime(parkId: String) {
        sharedPreferences.get().edit().putLong(
            "$LAST_PARK_EVENT_REFRESH_TIME$parkId",
            System.currentTimeMillis()
        ).commit()
    }

    /**
     * Every stored per-park refresh time is removed in one edit, so the next call for any park
     * finds no stored time.
     */
    override fun clearCacheTime() {
        sharedPreferences.get().all.filterKeys {
            it.startsWith(LAST_PARK_EVENT_REFRESH_TIME)
        }.run {
            sharedPreferences.get().edit().apply {
                keys.forEach { key ->
                    remove(key)
                }
            }.commit()
        }
    }
}
