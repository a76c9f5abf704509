/*
 * Minimal contract mapping Params to Result, which the Rx and Flow use case interfaces extend.
 */
package com.belmemex.mobile.domain.interactor

interface UseCase<in Params, out Result> {
    fun execute(params: Params): Result
}
