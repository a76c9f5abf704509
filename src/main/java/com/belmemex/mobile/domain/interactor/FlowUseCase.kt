/*
 * Use case contract whose execute returns a coroutines Flow of R values.
 */
package com.belmemex.mobile.domain.interactor

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<in Params, out R> : UseCase<Params, Flow<R>>
