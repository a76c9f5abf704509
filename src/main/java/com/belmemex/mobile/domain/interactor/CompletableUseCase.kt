/*
 * Base for use cases whose execution yields a Completable, run through BaseUseCase.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Completable

abstract class CompletableUseCase<Params> : BaseUseCase<Params, Completable>()
