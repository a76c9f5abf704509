/*
 * Base for use cases producing a Maybe of a non-null result via BaseUseCase.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Maybe

abstract class MaybeUseCase<in Params, Result : Any> : BaseUseCase<Params, Maybe<Result>>()
