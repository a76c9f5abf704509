package com.belmemex.mobile.domain.interactor

/**
 * Unlike UseCase, execution suspends, so it must be called from a coroutine.
 */
interface SuspendableUseCase<in Params, out Result> {

    /**
     * Interface for use cases that perform asynchronous operations using suspend functions.
     *
     * This interface should be used when a use case requires a suspend function for execution
     */
    suspend fun execute(params: Params): Result
}
