/*
 * Use case with no parameters that asks PromotionsRepository to refresh promotional messages and
 * completes when that call returns.
 */
package com.belmemex.mobile.domain.interactor.promotions

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.PromotionsRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class RefreshPromotionalMessages @Inject constructor(
        private val repository: PromotionsRepository
) : CompletableUseCase<Unit>() {

    override fun execute(params: Unit): Completable {
        return Completable.fromCallable { repository.refreshPromotionalMessages() }
                .observeOn(Schedulers.io())
    }
}
