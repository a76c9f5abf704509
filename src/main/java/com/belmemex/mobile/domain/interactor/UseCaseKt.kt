@file:JvmName("UseCaseKt")

package com.belmemex.mobile.domain.interactor

/**
 * Executes the current use case.
 */
operator fun <T, R> UseCase<T, R>.invoke(params: T): R {
    // Lets any UseCase be called as useCase(params).
    return this.execute(params)
}

/**
 * Executes the current use case.
 */
operator fun <R> UseCase<Unit, R>.invoke(): R {
    return this.execute(Unit)
}
