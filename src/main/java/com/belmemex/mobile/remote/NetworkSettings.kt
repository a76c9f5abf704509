/*
 * Sets the HTTP logging level to NONE, so the logging interceptor writes nothing.
 */
package com.belmemex.mobile.remote

import dagger.Module
import dagger.Provides
import okhttp3.logging.HttpLoggingInterceptor

@Module
object NetworkSettings {

    @Provides
    fun providesLoggingLevel(): HttpLoggingInterceptor.Level =
        HttpLoggingInterceptor.Level.NONE

}
