/*
 * Use case that records a click on a promotional message by handing the message to
 * PromotionsRepository once the returned Completable is subscribed.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class RecordPromotionClicked @Inject constructor(
        private val repository: PromotionsRepository
) : CompletableUseCase<RecordPromotionClicked.Params>() {

    override fun execute(params: Params): Completable {
        // fromCallable waits until subscription to call the repository and calls it again on each
        // subscribe. An exception from the repository becomes the Completable's error, and any
        // return value is dropped.
        return Completable.fromCallable {
            repository.handlePromotionalMessageClicked(message = params.message)
        }
    }

    data class Params(
            val message: PromotionalMessage
    )
}
