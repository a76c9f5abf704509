/*
 * Hilt module that builds each of the two Room databases once for the application, in the
 * singleton component, from the application context. Both builders use a destructive fallback:
 * when a database's version changes and no migration exists, Room deletes and recreates that file.
 * Only the cache database is also given the callback bound under the name ClearCacheDbCallback.
 */
package com.belmemex.mobile.cache.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room calls the injected callback's hooks on this database's create, open and
     * destructive-migration events. What the callback does is defined by that binding.
     */
    @Provides
    @Singleton
    fun providesCacheDatabase(
        @ApplicationContext context: Context,
        @Named("ClearCacheDbCallback")
        clearCacheDbCallback: RoomDatabase.Callback,
    ): CacheDatabase {
        return Room
            .databaseBuilder(
                context,
                CacheDatabase::class.java,
                CACHE_DB_NAME
            )
            .fallbackToDestructiveMigration()
            .addCallback(clearCacheDbCallback)
            .build()
    }

    /**
     * No callback is attached here, so session tables are not touched by the cache database's
     * callback.
     */
    @Provides
    @Singleton
    fun providesSessionDatabase(
        @ApplicationContext context: Context
    ): SessionDatabase {
        return Room
            .databaseBuilder(
                context,
                SessionDatabase::class.java,
                SESSION_DB_NAME
            )
            .fallbackToDestructiveMigration()
            .build()
    }
}

/**
 * The two file names keep the databases separate on disk. Renaming either one makes Room open a
 * fresh, empty database under the new name.
 */
private const val CACHE_DB_NAME = "belmemex-android-cache-db"

private const val SESSION_DB_NAME = "belmemex-android-session-db"
