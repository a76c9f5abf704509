/*
 * Reads the last refresh time stored in SharedPreferences under a key and compares it with the
 * current clock to decide whether cached data needs refreshing or discarding. Each function does
 * its read on the IO scheduler and emits a single value.
 */
package com.belmemex.mobile.data.utils

import android.content.SharedPreferences
import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

fun determineDataStaleness(
    sharedPreferences: Lazy<SharedPreferences>,
    refreshKey: String,
    refreshDelay: Long = DataStaleness.DEFAULT_REFRESH_DELAY
): Flowable<Boolean> =
    Flowable.fromCallable {
        // A missing key reads as 0, so data that was never refreshed always counts as stale.
        val lastRefresh = sharedPreferences.get().getLong(refreshKey, 0)
        return@fromCallable (System.currentTimeMillis() > (lastRefresh + refreshDelay))
    }.subscribeOn(Schedulers.io())

fun determineDataStaleness(
    sharedPreferences: Lazy<SharedPreferences>,
    refreshKey: String,
    refreshDelay: Long = DataStaleness.DEFAULT_REFRESH_DELAY,
    expiredDelay: Long = DataStaleness.DEFAULT_EXPIRATION,
): Flowable<DataStaleness> =
    Flowable.fromCallable {
        val lastRefresh = sharedPreferences.get().getLong(refreshKey, 0)
        val isStale = System.currentTimeMillis() > (lastRefresh + refreshDelay)
        // With the defaults, data refreshed 20 minutes ago is stale (past ten minutes) but not
        // expired (under one hour).
        val isExpired = System.currentTimeMillis() > (lastRefresh + expiredDelay)
        return@fromCallable DataStaleness(isStale, isExpired)
    }.subscribeOn(Schedulers.io())
