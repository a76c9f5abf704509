package com.belmemex.mobile.core.util.extensions

// Logging is disabled: the receiver is returned unchanged
inline fun <T> T.logged(tag: String = "~~~> Value", logger: (String) -> Unit = ::println): T =
    this

// Profiling is disabled: the action is just run and its result returned
inline fun <R> profile(
    tag: String = "~~~> Task",
    logger: (String) -> Unit = { println(it) },
    action: () -> R
): R {
    return action()
}
