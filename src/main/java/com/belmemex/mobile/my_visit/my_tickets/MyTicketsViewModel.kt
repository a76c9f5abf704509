/*
 * Turns a stream of Actions into UI States, either an order-history load or a logged-in check.
 * Each order-history action builds a new CancelableGetOrderHistory and flags the previous one as
 * cancelled, if it is still reachable. Every Resource that GetOrderHistory emits is mapped to
 * states, and the orders are flattened into order items, newest first. A cancelled request maps
 * its next resource to RetrieveDataCanceled, and takeWhile then ends that request's stream.
 */
package com.belmemex.mobile.my_visit.my_tickets

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.ecomm.GetOrderHistory
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.my_visit.my_tickets.State.Loading
import com.belmemex.mobile.my_visit.my_tickets.State.OrderHistoryRetrieved
import com.belmemex.mobile.my_visit.my_tickets.State.RetrieveDataCanceled
import com.belmemex.mobile.my_visit.my_tickets.State.RetrieveDataFailed
import com.belmemex.mobile.my_visit.my_tickets.State.UserIsLoggedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class MyTicketsViewModel @Inject constructor(
    private val getActiveUser: GetActiveUser,
    private val getOrderHistory: GetOrderHistory,
    private val getLoggedInState: DetermineLoggedInState
) : ViewModel() {

    companion object {
        const val ORDER_BATCH_SIZE = 10
    }

    /**
     * Held weakly. If the previous request has already been collected, get() returns null and
     * there is nothing to cancel.
     */
    private var lastOrderHistoryRequest: WeakReference<CancelableGetOrderHistory>? = null

    fun model(): ObservableTransformer<Action, State> {
        // flatMap merges the output of every action. An older order-history flow keeps emitting
        // alongside a newer one until its next resource sees the cancel flag.
        return ObservableTransformer { actions ->
            actions.flatMap { action ->
                when (action) {
                    is Action.GetOrderHistory -> fetchOrderHistory(action)
                    Action.GetLoggedInState -> determineLoggedInStatus()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun fetchOrderHistory(action: Action.GetOrderHistory): Observable<State> {
        // This must run before the new request is stored, so that stale lists from the old flow
        // stop rather than overwrite the new one.
        lastOrderHistoryRequest?.get()?.cancel()
        val currentOrderHistoryRequest =
            CancelableGetOrderHistory(
                getActiveUser(),
                getOrderHistory
            )

        lastOrderHistoryRequest = WeakReference(currentOrderHistoryRequest)

        return currentOrderHistoryRequest.get(action.forceRefresh).toObservable()
    }

    @VisibleForTesting
    internal fun determineLoggedInStatus(): Observable<State> {
        // Runs on the IO scheduler. Any error is reported as logged out instead of terminating the
        // merged model stream.
        return Observable.fromCallable<State> { UserIsLoggedIn(getLoggedInState()) }.subscribeOn(Schedulers.io())
            .onErrorReturn { UserIsLoggedIn(false) }
    }

    /**
     * Tracks the state of a user's request and enables cancellation of that request by giving the user a reference to it.
     *
     */
    class CancelableGetOrderHistory(
        private val userEmail: String?,
        private val getOrderHistory: GetOrderHistory
    ) {
        // flag that updates when the flow should be canceled
        private var canceled = false

        // tracks whether we have received streamed interstitial data
        private var recievedStreamedData = false

        /**
         * signals the flow that it should be canceled/ignored
         */
        fun cancel() {
            // The flag is only read when the next resource arrives, so nothing upstream is
            // disposed here.
            canceled = true
        }

        fun get(forceRefresh: Boolean): Flowable<State> {

            // A null or empty email returns only RetrieveDataFailed(null), without the leading
            // Loading that startWithItem adds on the normal path.
            if (userEmail.isNullOrEmpty()) {
                return Flowable.just(RetrieveDataFailed(null))
            }

            // An upstream error becomes one RetrieveDataFailed and then completes. takeWhile drops
            // RetrieveDataCanceled itself. doOnNext latches the streamed flag after
            // getStatesFromResource has run, so it only affects later resources.
            return getOrderHistory(GetOrderHistory.Params(userEmail, ORDER_BATCH_SIZE, forceRefresh))
                .flatMapIterable { resource -> getStatesFromResource(resource) }
                .onErrorReturn { err -> Timber.e("Error fetching order history: $err"); RetrieveDataFailed(err) }
                .takeWhile { it != RetrieveDataCanceled }
                .doOnNext { recievedStreamedData = recievedStreamedData || (it is OrderHistoryRetrieved && it.isStreaming) }
                .startWithItem(Loading)
        }

        private fun getStatesFromResource(resource: Resource<List<Order>>): List<State> {
            // once this request has been canceled its updates are dropped; a newer request delivers the list instead
            if (canceled) return listOf(RetrieveDataCanceled)

            // An empty list with any other status, such as success, still yields
            // OrderHistoryRetrieved with an empty list.
            if (resource.data.isNullOrEmpty() && resource.status == Resource.Status.LOADING) {
                return listOf(Loading)
            } else if (resource.data.isNullOrEmpty() && resource.status == Resource.Status.ERROR) {
                return listOf(RetrieveDataFailed(null))
            }

            // newest orders first
            val sortedByDate = resource.data?.sortedByDescending { it.createDate }

            // return a list of orderItems not orders
            val flatMapOfOrderItems = sortedByDate?.flatMap { it.orderItems }

            // data that is not from the cache while still loading means more data is still streaming in
            val hasMoreEstimate = resource.fromCache != true && resource.status == Resource.Status.LOADING

            val states = mutableListOf<State>()

            // For example, an ERROR resource holding two orders yields RetrieveDataFailed(null)
            // followed by OrderHistoryRetrieved with their items.
            if (resource.status == Resource.Status.ERROR) {
                states.add(RetrieveDataFailed(null))
            }

            // Cached data, or anything arriving before a streaming result has passed through,
            // counts as a first batch. Once one has passed, later non-cached resources set
            // firstBatch to false.
            val isFirstBatch = resource.fromCache == true || !recievedStreamedData
            states.add(OrderHistoryRetrieved(flatMapOfOrderItems ?: emptyList(), isStreaming = hasMoreEstimate, firstBatch = isFirstBatch))

            return states
        }
    }
}
