package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Maybe

/**
 * The Maybe may complete without a value.
 */
abstract class MaybeUseCase<in Params, out Result> : BaseUseCase<Params, Maybe<Result>>()
