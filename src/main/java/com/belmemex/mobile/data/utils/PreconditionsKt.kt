package com.belmemex.mobile.data.utils

import android.os.Looper

/**
 * Checks that the code is being run on the main thread and throws an exception if not.
 */
fun checkMainThread() {
    // myLooper is null on threads without a looper, which fails this check.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}

/**
 * Checks that the code is being run on the background thread and throws an exception if not.
 */
fun checkBackgroundThread() {
    // Passes on any thread that is not main, including threads with no looper.
    check(Looper.myLooper() != Looper.getMainLooper()) {
        "Expected to be called on background thread but was the main thread"
    }
}
