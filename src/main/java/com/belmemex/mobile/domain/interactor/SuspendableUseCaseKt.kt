@file:JvmName("SuspendableUseCaseKt")

package com.belmemex.mobile.domain.interactor

/**
 * Executes the current suspendable use case with the given [params].
 *
 * @return The result of the suspendable use case execution.
 */
suspend operator fun <T, R> SuspendableUseCase<T, R>.invoke(params: T): R {
    // Lets callers write useCase(params) inside a coroutine instead of calling execute.
    return this.execute(params)
}

/**
 * Executes the current suspendable use case with [Unit] as the parameter.
 *
 * This allows suspendable use cases with parameters of type [Unit] to be invoked without
 * explicitly specifying [Unit], making the call site more concise.
 *
 * @return The result of the suspendable use case execution.
 */
suspend operator fun <R> SuspendableUseCase<Unit, R>.invoke(): R {
    // Lets a Unit-parameter use case be called as useCase() from a coroutine.
    return this.execute(Unit)
}
