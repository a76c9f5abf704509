/*
 * Use case contract whose execute returns an RxJava Flowable of non-null results.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Flowable

interface FlowableUseCase<Params, Result : Any> : UseCase<Params, Flowable<Result>>
