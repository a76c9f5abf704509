package com.belmemex.mobile.domain.interactor

/**
 * Defines an action to be executed.
 * It leaves what this action will be up to its implementations.
 *
 */
abstract class BaseUseCase<in Params, out Result> {

    /**
     * Execute the current use case.
     */
    operator fun invoke(params: Params): Result = execute(params)

    /**
     * Callers go through invoke; subclasses only supply the work, and may add their own invoke
     * overloads.
     */
    protected abstract fun execute(params: Params): Result
}
