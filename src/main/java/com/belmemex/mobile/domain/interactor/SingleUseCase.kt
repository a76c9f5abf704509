/*
 * Base for use cases producing a Single of a non-null result via BaseUseCase.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Single

abstract class SingleUseCase<in Params, Result : Any> : BaseUseCase<Params, Single<Result>>()
