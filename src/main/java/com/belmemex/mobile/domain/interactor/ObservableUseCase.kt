/*
 * Use case contract whose execute returns an Observable of non-null results.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.core.Observable

interface ObservableUseCase<in Params, Result : Any> : UseCase<Params, Observable<Result>>
