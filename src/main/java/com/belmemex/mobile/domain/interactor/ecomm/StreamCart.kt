/*
 * Exposes the repository's cart BehaviorSubject directly, so new subscribers receive the latest
 * Optional cart first.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.BehaviorSubjectUseCase
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.repository.EcommRepository

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Optional

import javax.inject.Inject

class StreamCart @Inject constructor(
    private val ecommRepository: EcommRepository
) : BehaviorSubjectUseCase<Unit, Optional<Cart>> {

    override fun execute(params: Unit): BehaviorSubject<Optional<Cart>> {
        // Returned as a BehaviorSubject, so callers get subject methods such as onNext, not just
        // an Observable.
        return ecommRepository.getCartStream()
    }
}
