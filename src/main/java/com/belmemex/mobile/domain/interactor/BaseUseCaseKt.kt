@file:JvmName("BaseUseCaseKt")

package com.belmemex.mobile.domain.interactor

/**
 * Executes the current use case.
 *
 * This allows use cases with parameters of type [Unit] to be invoked without requiring
 * the caller to explicitly specify [Unit] as the parameter, making the call site more concise.
 *
 * @return The result of the use case execution.
 */
operator fun <R> BaseUseCase<in Unit, out R>.invoke(): R {
    // Unit is passed explicitly because BaseUseCase declares no zero-argument invoke of its own.
    return invoke(Unit)
}
