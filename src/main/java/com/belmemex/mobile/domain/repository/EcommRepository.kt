package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

/**
 * Cart, order history, annual passes and park catalog for purchases; the cart is shared through
 * one subject that callers observe.
 */
interface EcommRepository {
    /**
     * Clear the cache time on order and Annual Pass endpoint requests.
     */
    fun clearCacheTime()

    /**
     * data stream which represents the contents of the cart.
     *
     * This stream centralizes the handling of setting the cart in the data repository
     *
     * @return [BehaviorSubject] containing the cart
     */
    fun getCartStream(): BehaviorSubject<Optional<Cart>>

    /**
     * Results are wrapped in Resource so callers can tell loading and error states from data; a
     * null batch size leaves the page size to the implementation.
     */
    fun getOrderHistory(email: String, batchSize: Int? = null, forceRefresh: Boolean = false): Flowable<Resource<List<Order>>>

    /**
     * Passing forceRefresh as true asks for fresh data instead of a cached copy.
     */
    fun getAnnualPasses(email: String, forceRefresh: Boolean = false): Flowable<List<AnnualPass>>

    /**
     * Clearing the cart should be seen by every subscriber of the cart stream.
     */
    fun clearCart()

    /**
     * Catalog items are scoped to one park id.
     */
    fun getParkCatalog(parkId: String, forceRefresh: Boolean = false): Flowable<List<ParkCatalogItem>>
    /**
     * Reloads the cart so the cart stream emits the latest contents.
     */
    fun refreshCart()
}
