/*
 * Use case that records that a promotional message was seen, through PromotionsRepository, when
 * the Completable is subscribed.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class RecordPromotionSeen @Inject constructor(
        private val repository: PromotionsRepository
) : CompletableUseCase<RecordPromotionSeen.Params>() {

    override fun execute(params: Params): Completable {
        // Nothing runs until subscription, and each subscribe repeats the repository call. A
        // thrown exception ends the Completable with an error.
        return Completable.fromCallable {
            repository.handlePromotionalMessageSeen(message = params.message)
        }
    }

    data class Params(
            val message: PromotionalMessage
    )
}
