/*
 * Use case contract whose execute returns a BehaviorSubject of non-null results.
 */
package com.belmemex.mobile.domain.interactor

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface BehaviorSubjectUseCase<in Params, Result : Any> : UseCase<Params, BehaviorSubject<Result>>
