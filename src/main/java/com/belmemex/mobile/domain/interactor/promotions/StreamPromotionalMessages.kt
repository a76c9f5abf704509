/*
 * Streams lists of promotional messages, rewrites the action URL of each message tied to a park,
 * and emits each list sorted by displayRank, highest first. Each incoming list is split into
 * single messages. Messages with a park id look up the first park-details value on the io
 * scheduler before the list is gathered back together.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class StreamPromotionalMessages @Inject constructor(
    private val repository: PromotionsRepository,
    private val parkRepository: ParkRepository
) : FlowableUseCase<Unit, List<PromotionalMessage>> {

    override fun execute(params: Unit): Flowable<List<PromotionalMessage>> {
        return repository.getPromotionalMessagesStream()
            .flatMapSingle {
                // Lookups run concurrently, so messages can be gathered in a different order than
                // they arrived, and only the final sort fixes the order. An empty list comes out
                // as an empty list.
                Flowable.fromIterable(it).flatMapSingle { message ->
                    if (message.parkId == null) {
                        Single.just(message)
                    } else {
                        // If the park stream completes without a value, firstOrError fails and the
                        // error ends the whole stream. Park details with null data leave the
                        // message unchanged, and every occurrence of the slug in the URL is
                        // replaced.
                        parkRepository.getParkDetails(parkId = message.parkId)
                            .firstOrError()
                            .subscribeOn(Schedulers.io())
                            .map {
                                // Point the action URL at the park id instead of the city slug
                                it.data?.let { parkDetails ->
                                    message.copy(
                                        actionUrl = message.actionUrl?.replace(
                                            oldValue = parkDetails.citySlug,
                                            newValue = parkDetails.id
                                        )
                                    )
                                } ?: message
                            }
                    }
                }.toList()
            }
            .map { messages -> messages.sortedByDescending { it.displayRank } }
    }
}
