/*
 * Supplies FeatureFlagPrefs to Dagger, passing SharedPreferences through as a Lazy so it is not
 * fetched until a flag is first read or written.
 */
package com.belmemex.mobile.flags.di

import android.content.SharedPreferences

import com.belmemex.mobile.flags.FeatureFlagPrefs

import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
object FeatureFlagsModule {

    @Provides
    @JvmName("providesFeatureFlagPrefs\$flags_sesameplaceProductionRelease")
    internal fun providesFeatureFlagPrefs(
        sharedPreferences: Lazy<SharedPreferences>
    ): FeatureFlagPrefs {
        return FeatureFlagPrefs(sharedPreferences)
    }

}
