/*
 * Supplies the singleton component with an Optimizely manager built once with the application
 * context, StrictMode policies, and the Timber tree that app logging goes through.
 */
package com.belmemex.mobile

import android.content.Context
import android.os.StrictMode
import android.util.Log
import com.optimizely.ab.android.sdk.OptimizelyManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import timber.log.Timber

/**
 * Bindings that differ per build type; this is the release set: no StrictMode penalties, only
 * warnings and errors logged, flags from the Optimizely project of the SDK key.
 */
@Module
@InstallIn(SingletonComponent::class)
object BuildTypeModule {

    /**
     * One manager for the app; it fetches the project's datafile when the app initializes it.
     */
    @Singleton
    @Provides
    fun providesOptimizely(@ApplicationContext context: Context): OptimizelyManager =
        OptimizelyManager.builder()
            .withSDKKey("YOUR_OPTIMIZELY_SDK_KEY")
            .build(context)

    /**
     * LAX enables no checks, so these policies detect and penalize nothing. The binding is
     * unscoped, but the same constant is returned every time.
     */
    @Provides
    fun providesThreadPolicy(): StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.LAX

    @Provides
    fun providesVmPolicy(): StrictMode.VmPolicy = StrictMode.VmPolicy.LAX

    @Provides
    fun providesTree(): Timber.Tree = object : Timber.Tree() {
        // Example: a Timber.d call has DEBUG priority, below WARN, so it is dropped before log is
        // reached.
        override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Writes to logcat at the given priority and uses a fixed app tag when none is
            // supplied.
            Log.println(priority, tag ?: "BelmeMex", message)
        }
    }
}
