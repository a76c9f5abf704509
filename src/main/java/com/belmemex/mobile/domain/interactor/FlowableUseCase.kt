package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Flowable

/**
 * Params is invariant here, unlike the other stream use cases.
 */
interface FlowableUseCase<Params, out Result> : UseCase<Params, Flowable<Result>>
