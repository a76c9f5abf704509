/*
 * Serves order history, annual passes and park catalog items by choosing between the Room caches,
 * the remote API or both. The choice depends on a force flag and on how old the SharedPreferences
 * timestamp kept for each data set is. Each API path maps responses to entities, writes a fresh
 * timestamp, persists the entities and then maps them to domain objects, while each cache path
 * takes only the DAO's first emission. Order history differs: detail requests run in blocking
 * batches, with loading snapshots emitted between batches and cached orders pruned afterwards. The
 * cart is kept only in memory, in a BehaviorSubject that is filled from the API on io threads.
 */
package com.belmemex.mobile.data.repository

import android.content.SharedPreferences

import com.belmemex.mobile.cache.room.CacheDatabase
import com.belmemex.mobile.cache.room.SessionDatabase
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.remote.EcommApi
import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import com.belmemex.mobile.remote.model.ecomm.OrderHistoryItemRemote
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import com.belmemex.mobile.util.OrderStatus

import dagger.Lazy

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Optional

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.min

import timber.log.Timber

/**
 * One instance is shared as a singleton. SharedPreferences is injected lazily, so it is only
 * created on the first get() in a staleness check, timestamp write or clearCacheTime.
 */
@Singleton
class DefaultEcommRepository @Inject constructor(
    private val sharedPreferences: Lazy<SharedPreferences>,
    sessionDatabase: SessionDatabase,
    cacheDatabase: CacheDatabase,
    private val ecommApi: EcommApi,
    private val orderDetailResponseMapper: Mapper<OrderDetailResponse, OrderWithItems>,
    private val orderWithItemsMapper: Mapper<OrderWithItems, Order>,
    private val annualPassRemoteMapper: Mapper<AnnualPassRemote, AnnualPassEntity>,
    private val annualPassEntityMapper: Mapper<AnnualPassEntity, AnnualPass>,
    private val parkCatalogResponseMapper: Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>,
    private val parkCatalogMapper: Mapper<ParkCatalogItemEntity, ParkCatalogItem>,
    private val cartMapper: Mapper<CartResponse, Cart>
) : EcommRepository {
    /**
     * Orders and annual passes come from the session database, while catalog items come from the
     * cache database.
     */
    private val orderDao = sessionDatabase.orderDao()
    private val annualPassDao = sessionDatabase.annualPassDao()
    private val parkCatalogDao = cacheDatabase.parkCatalogDao()

    /**
     * Starts as Optional.empty so every subscriber gets a value at once. An empty value means no
     * cart has been fetched yet or the cart was cleared, and getCartStream treats it as the signal
     * to fetch.
     */
    private val currentCart = BehaviorSubject.createDefault<Optional<Cart>>(Optional.empty())

    // --------------------------------------- ORDERS ---------------------------------------- //

    override fun getOrderHistory(email: String, batchSize: Int?, forceRefresh: Boolean): Flowable<Resource<List<Order>>> {
        // A null batch size falls back to DEFAULT_ORDER_BATCH_SIZE (25).
        val finalBatchSize = batchSize ?: DEFAULT_ORDER_BATCH_SIZE

        // The staleness check always runs, but forceRefresh takes priority over its result. Forced
        // reads go to the API only, stale reads merge the cache with the API, and fresh reads use
        // the cache only.
        return determineDataStaleness(sharedPreferences, LAST_ORDER_HISTORY_REFRESH_TIME, REFRESH_THRESHOLD_MS)
            .flatMap { shouldRefresh ->
                if (forceRefresh) {
                    getOrderHistoryFromApi(email, finalBatchSize)
                } else if (shouldRefresh) {
                    mergedOrderHistoryRetrieval(email, finalBatchSize)
                } else {
                    getOrderHistoryFromDatabase(email).toFlowable()
                }
            }
    }

    /**
     * The cache result is marked LOADING through pendingApiLoad, so observers know API data is
     * still coming. mergeDelayError holds back an error from either source until the other
     * finishes, so cached orders still arrive if the API fails. Emissions from both sources
     * interleave in whatever order they arrive.
     */
    private fun mergedOrderHistoryRetrieval(email: String, batchSize: Int): Flowable<Resource<List<Order>>> {
        return Flowable.mergeDelayError(
            getOrderHistoryFromDatabase(email, true).toFlowable(),
            getOrderHistoryFromApi(email, batchSize)
        )
    }

    private fun getOrderHistoryFromApi(
        email: String,
        batchSize: Int
    ): Flowable<Resource<List<Order>>> {
        return ecommApi.getOrderHistory()
            .flatMapPublisher { response ->
                // Keep only processed or pending orders and sort by date, newest first
                val orderHistoryItems = response.orders
                    .filter { it.orderStatusId == OrderStatus.PROCESSED || it.orderStatusId == OrderStatus.PENDING }
                    .sortedByDescending { it.createDate }

                // The history list is fetched once. Each remaining entry then needs its own detail
                // request inside fetchOrderHistoryItems.
                fetchOrderHistoryItems(email, orderHistoryItems, batchSize)
            }
    }

    private fun fetchOrderHistoryItems(
        email: String,
        orderHistoryItems: List<OrderHistoryItemRemote>,
        batchSize: Int
    ): Flowable<Resource<List<Order>>> {
        // The create block runs synchronously on the subscribing thread, and each batch blocks
        // until it finishes, so the whole sequence ties up that thread. BUFFER keeps every
        // snapshot if downstream is slower. For example, 60 items with a batch size of 25 give the
        // batches [0,25), [25,50) and [50,60). The first two batches emit LOADING with 25 and 50
        // orders. The last emits success or error with all fetched orders and then completes.
        return Observable.create<Resource<List<Order>>> { emitter ->
            var hasFailedOrders = false

            // This array will serve as the final result for our emitter
            val finalOrders = mutableListOf<Order>()

            // With no items, a success resource holding an empty list is emitted and the stream
            // completes. The cache update below then returns early, because the list is empty.
            if (orderHistoryItems.isEmpty()) {
                // If there are no order history items, complete early
                finalOrders.onNext(emitter, hasFailedOrders)
            } else {
                // Iterate over orders in batches to aggregate order data
                var currentIndex = 0
                while (currentIndex < orderHistoryItems.count()) {
                    val until = currentIndex + batchSize
                    // until can go past the end, for example 50 + 25 = 75 for 60 items, so
                    // lastIndex is clamped to 60 to keep subList within bounds.
                    val lastIndex = min(until, orderHistoryItems.size)
                    val nextBatch = orderHistoryItems.subList(currentIndex, lastIndex)

                    // Update our flag if the batch has any failures
                    val batchResult = fetchOrderHistoryBatch(email, nextBatch)
                    // Once any batch reports a failure, the flag stays true for the rest of the
                    // loop.
                    hasFailedOrders = hasFailedOrders || !batchResult.second

                    // Append the results of our batch to the final results
                    finalOrders.addAll(batchResult.first)

                    // Emit the appropriate status based on how many orders we've fetched
                    if (until >= orderHistoryItems.count()) {
                        finalOrders.onNext(emitter, hasFailedOrders)
                    } else {
                        // Each loading step emits a snapshot copy, so later batches never change a
                        // list downstream has already received.
                        emitter.onNext(Resource.loading(finalOrders.toList()))
                    }

                    currentIndex += batchSize
                }
            }

            // Cache pruning and the timestamp write run after the terminal emission, still inside
            // the create block on the same thread.
            updateOrderHistoryCache(email, hasFailedOrders, orderHistoryItems, finalOrders)
        }.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Keeps the cache untouched when nothing was fetched. The timestamp is written only on full
     * success, so a partial failure leaves the data looking stale and triggers another refresh on
     * the next call.
     */
    private fun updateOrderHistoryCache(
        email: String,
        hasFailedOrders: Boolean,
        orderHistoryItems: List<OrderHistoryItemRemote>,
        finalOrders: MutableList<Order>
    ) {
        // We don't want to delete anything from the cache if it is empty (like when
        // there are no orders yet).
        if (finalOrders.isEmpty()) {
            return
        }

        // Set the time marker to now, only if all orders were retrieved successfully
        if (!hasFailedOrders) {
            // Despite its name, this helper stamps the current time for all three data sets.
            commitLastAnnualParkRetrievalTime(LAST_ORDER_HISTORY_REFRESH_TIME)
        }

        // Figure out which order numbers we have fetched, so we can delete unwanted order data
        val retrievedOrderNumbers = orderHistoryItems.mapNotNull { itemRemote ->
            itemRemote.orderNumber
        }.toSet()

        // Figure out which items we have fetched, so we can delete unwanted order items
        val retrievedItemDetailIds = finalOrders.flatMap { it.orderItems }.map {
            // Item ids come only from successfully fetched orders. A cached item of an order whose
            // fetch failed survives only if its itemDetailId also appears among the fetched items.
            it.itemDetailId
        }.toSet()

        // We always want to delete unwanted order and order data (regardless of success or
        // error)
        orderDao.getAllOrderDetailsSync(email = email).forEach {
            if (!retrievedOrderNumbers.contains(it.orderNumber)) {
                orderDao.deleteOrder(it.orderNumber)
            }
        }

        // We always want to delete unwanted order items (regardless of success or error)
        orderDao.getAllOrderItemsSync(email = email).forEach {
            // An item is removed if its order is no longer in the history, or if its itemDetailId
            // was not among the fetched items.
            if (!retrievedOrderNumbers.contains(it.orderNumber) ||
                !retrievedItemDetailIds.contains(it.itemDetailId)
            ) {
                orderDao.deleteOrderItem(it.orderNumber, it.itemDetailId)
            }
        }
    }

    /**
     * Starts one detail request per entry through flatMapSingle and gathers the results with
     * toList. A failed request sets the flag and is replaced by an OrderWithItems with a null
     * order, which the filter then drops. The call blocks until the whole batch has finished. The
     * Boolean in the returned pair is true only when every request in the batch succeeded.
     */
    private fun fetchOrderHistoryBatch(
        email: String,
        batch: List<OrderHistoryItemRemote>
    ): Pair<List<Order>, Boolean> {
        var hasFailedOrders = false
        val mappedOrders = Observable.fromIterable(batch)
            .flatMapSingle { orderHistoryItem ->
                ecommApi.getOrderDetail(orderHistoryItem.orderNumber!!)
                    .map { orderDetailResponse ->
                        orderDetailResponse.userEmail = email
                        // The user's email is set on the response before mapping, so the stored
                        // rows belong to this user and the later getAll(email) or sync lookups can
                        // find them.
                        orderDetailResponseMapper.map(orderDetailResponse)
                    }
                    .onErrorReturn {
                        hasFailedOrders = true
                        OrderWithItems(null, emptyList())
                    }
            }
            .toList()
            // Filter out any orders that failed to get fetched
            .map { orderWithItemList ->
                orderWithItemList.filter { it.order != null }
            }
            // Persist the successfully retrieved orders
            .doOnSuccess { orders ->
                if (orders.isNotEmpty()) {
                    // The insert is skipped when every request in the batch failed.
                    orderDao.insertAll(orders)
                }
            }
            // Re-map the successfully retrieved orders into the desired domain objects
            .map { orders ->
                orderWithItemsMapper.mapList(orders)
            }
            // Wait for the whole batch to finish
            .blockingGet()

        return Pair(mappedOrders, !hasFailedOrders)
    }

    /**
     * Emits the single terminal resource and completes the stream. The error resource still
     * carries every order fetched so far, so partial results reach the UI.
     */
    private fun MutableList<Order>.onNext(
        emitter: ObservableEmitter<Resource<List<Order>>>,
        hasFailedOrders: Boolean
    ) {
        emitter.onNext(if (hasFailedOrders) Resource.error(data = this) else Resource.success(this))
        emitter.onComplete()
    }

    /**
     * Fetches all cached OrderWithItems objects, maps them to Order objects, and returns them
     * in a Single, wrapped in a Resource.
     */
    private fun getOrderHistoryFromDatabase(
        email: String,
        pendingApiLoad: Boolean = false
    ): Single<Resource<List<Order>>> {
        // Only the DAO's first emission is used, so later database changes are not observed.
        // fromCache lets callers tell these results apart from API results.
        return orderDao.getAll(email)
            .map { orderWithItemsList ->
                val mapped = orderWithItemsMapper.mapList(orderWithItemsList)
                val status = if (pendingApiLoad) Resource.Status.LOADING else Resource.Status.SUCCESS
                Resource(mapped, status, fromCache = true)
            }
            .firstOrError()
    }

    // ---------------------------------- ANNUAL PASSES -------------------------------------- //

    override fun getAnnualPasses(email: String, forceRefresh: Boolean): Flowable<List<AnnualPass>> {
        // Uses the same three-way choice as order history, but emits plain lists with no loading
        // or error status.
        return determineDataStaleness(sharedPreferences, LAST_ANNUAL_PASSES_REFRESH_TIME, REFRESH_THRESHOLD_MS)
            .flatMap { shouldRefresh ->
                if (forceRefresh) {
                    getAnnualPassesFromApi(email).toFlowable()
                } else if (shouldRefresh) {
                    mergedAnnualPassesRetrieval(email)
                } else {
                    getAnnualPassesFromDatabase(email).toFlowable()
                }
            }
    }

    private fun mergedAnnualPassesRetrieval(email: String): Flowable<List<AnnualPass>> {
        // Whichever Single succeeds first emits first. An API error is held back until the cache
        // read has emitted, and it then ends the Flowable with an error.
        return Single.mergeDelayError(
            getAnnualPassesFromApi(email),
            getAnnualPassesFromDatabase(email)
        )
    }

    private fun getAnnualPassesFromApi(email: String): Single<List<AnnualPass>> {
        // A null annualPasses list from the API becomes an empty list, so replaceAll then receives
        // no passes.
        return ecommApi.getAnnualPasses()
            .map { response ->
                // Add the current user's email to each Annual Pass
                response.annualPasses?.forEach { it.userEmail = email }

                // Map and return the list of annual passes
                annualPassRemoteMapper.mapList(response.annualPasses ?: emptyList())
            }
            .doOnSuccess { annualPasses ->
                commitLastAnnualParkRetrievalTime(LAST_ANNUAL_PASSES_REFRESH_TIME)
                // The timestamp is written before the DAO replacement, both on the thread where
                // the API Single succeeds.
                annualPassDao.replaceAll(annualPasses)
            }
            .map { annualPasses -> annualPassEntityMapper.mapList(annualPasses) }
    }

    private fun getAnnualPassesFromDatabase(email: String): Single<List<AnnualPass>> {
        // Returns the first emission for this email and then completes.
        return annualPassDao.getAllFor(email)
            .map { annualPasses -> annualPassEntityMapper.mapList(annualPasses) }
            .firstOrError()
    }

    // -------------------------------------- PARK CATALOG ----------------------------------- //

    override fun getParkCatalog(parkId: String, forceRefresh: Boolean): Flowable<List<ParkCatalogItem>> {
        // Each park has its own timestamp key: park "42" uses LAST_PARK_CATALOG_REFRESH_TIME_42.
        // Past 7 days the data counts as expired and is read only from the API. Between 6 hours
        // and 7 days, the cache is shown while the API refreshes it.
        return determineDataStaleness(
            sharedPreferences, LAST_PARK_CATALOG_REFRESH_TIME + parkId, PARK_CATALOG_REFRESH_THRESHOLD_MS,
            PARK_CATALOG_CRITICAL_THRESHOLD_MS
        )
            .flatMap { staleness ->
                if (forceRefresh || staleness.isExpired) {
                    // Do a complete read-through from the API
                    getParkCatalogFromApi(parkId).toFlowable()
                } else if (staleness.isStale) {
                    // Read from the cache and attempt to refresh data from the API
                    mergedParkCatalogRetrieval(parkId)
                } else {
                    // Opt for full cached read
                    getParkCatalogFromDatabase(parkId).toFlowable()
                }
            }
    }

    private fun mergedParkCatalogRetrieval(parkId: String): Flowable<List<ParkCatalogItem>> {
        // Unlike the other merged reads, plain merge stops the stream on the first error. An API
        // failure can therefore end it before the cached catalog is emitted.
        return Single.merge(
            getParkCatalogFromApi(parkId),
            getParkCatalogFromDatabase(parkId)
        )
    }

    private fun getParkCatalogFromApi(parkId: String): Single<List<ParkCatalogItem>> {
        return ecommApi.getParkCatalog(parkId)
            .map { response ->
                response.forEach { it.parkId = parkId }
                parkCatalogResponseMapper.mapList(response)
            }
            .doOnSuccess { parkCatalogItems ->
                commitLastAnnualParkRetrievalTime(LAST_PARK_CATALOG_REFRESH_TIME + parkId)
                parkCatalogDao.replaceAllCatalogItemsForPark(parkId, parkCatalogItems)
            }
            .map { parkCatalogItems ->
                parkCatalogMapper.mapList(parkCatalogItems)
            }
    }

    private fun getParkCatalogFromDatabase(parkId: String): Single<List<ParkCatalogItem>> {
        // Takes the first cached emission for this park only.
        return parkCatalogDao.getCatalogItemsForPark(parkId)
            .map { parkCatalogItemsWithType ->
                parkCatalogMapper.mapList(parkCatalogItemsWithType)
            }
            .firstOrError()
    }

    // ------------------------------------ CART MANAGEMENT ---------------------------------- //

    override fun getCartStream(): BehaviorSubject<Optional<Cart>> {
        // Fetching starts only while the subject holds empty. Subscribers therefore see empty
        // first and the cart once the request succeeds. Each call made while a fetch is still in
        // flight starts another request.
        if (currentCart.value == Optional.empty<Cart>()) {
            refreshCart()
        }

        return currentCart
    }

    override fun refreshCart() {
        // The request is fire-and-forget: the disposable is not kept. On success the subject is
        // updated on an io thread, so subscribers receive the cart there unless they switch
        // threads. On failure the error is only logged and the previous value stays.
        ecommApi.getCart()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<CartResponse>() {
                override fun onSuccess(response: CartResponse) {
                    val cart = cartMapper.map(response)
                    currentCart.onNext(Optional.of(cart))
                }

                override fun onError(e: Throwable) {
                    Timber.e("Error fetching cart: $e")
                }
            })
    }

    override fun clearCart() {
        // After clearing, the next getCartStream call starts a new fetch.
        currentCart.onNext(Optional.empty())
    }

    // ------------------------------------- HELPER METHODS ---------------------------------- //

    private fun commitLastAnnualParkRetrievalTime(key: String) {
        // commit() writes synchronously on the calling thread, which here is the thread where the
        // API result arrived.
        sharedPreferences.get().edit()
            .putLong(key, System.currentTimeMillis())
            .commit()
    }

    /**
     * Removes every refresh timestamp this class writes. Catalog keys are found by prefix, because
     * each park adds its own key.
     */
    override fun clearCacheTime() {
        // Collect the park catalog cache time entries
        val parkCatalogTimes = sharedPreferences.get().all
            .filterKeys { it.startsWith(LAST_PARK_CATALOG_REFRESH_TIME) }

        sharedPreferences.get().edit().apply {
            // Remove all the relevant keys from the current edit transaction
            remove(LAST_ANNUAL_PASSES_REFRESH_TIME)
            remove(LAST_ORDER_HISTORY_REFRESH_TIME)
            parkCatalogTimes.keys.forEach { this.remove(it) }
        }.commit()
    }

    companion object {
        /**
         * These keys are public, which lets other code refer to the same preference entries.
         */
        const val LAST_ORDER_HISTORY_REFRESH_TIME = "LAST_ORDER_HISTORY_REFRESH_TIME"
        const val LAST_ANNUAL_PASSES_REFRESH_TIME = "LAST_ANNUAL_PASSES_REFRESH_TIME"
        /**
         * The trailing underscore separates the prefix from the parkId that is appended to it.
         */
        const val LAST_PARK_CATALOG_REFRESH_TIME = "LAST_PARK_CATALOG_REFRESH_TIME_"

        /**
         * Used when getOrderHistory receives a null batch size.
         */
        private const val DEFAULT_ORDER_BATCH_SIZE = 25

        // 15 minutes
        private const val REFRESH_THRESHOLD_MS = 900000L

        // 6 hours
        private const val PARK_CATALOG_REFRESH_THRESHOLD_MS = 21600000L

        // 7 days
        private const val PARK_CATALOG_CRITICAL_THRESHOLD_MS = 604800000L
    }
}
