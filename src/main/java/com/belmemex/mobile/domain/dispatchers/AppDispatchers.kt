package com.belmemex.mobile.domain.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Defines the general contract for coroutine dispatchers used by the application.
 */
interface AppDispatchers {
    /**
     * Dispatchers are injected rather than taken from Dispatchers directly, so each can be
     * replaced in tests.
     */
    val mainThread: CoroutineDispatcher
    val io: CoroutineDispatcher
    val computation: CoroutineDispatcher
}
