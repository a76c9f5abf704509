/*
 * Adapts DatabaseModule.providesCacheDatabase to a Dagger Factory. get() pulls a Context and a
 * RoomDatabase.Callback from their providers and passes both to the module's single instance. The
 * static helper rejects a null result with checkNotNullFromProvides, so a module that returns null
 * fails at injection time instead of later.
 */
package com.belmemex.mobile.cache.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the cache database; the component scopes it as a singleton.
 */
public final class DatabaseModule_ProvidesCacheDatabaseFactory implements Factory<CacheDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomDatabase.Callback> clearCacheDbCallbackProvider;

  public DatabaseModule_ProvidesCacheDatabaseFactory(Provider<Context> contextProvider,
      Provider<RoomDatabase.Callback> clearCacheDbCallbackProvider) {
    this.contextProvider = contextProvider;
    this.clearCacheDbCallbackProvider = clearCacheDbCallbackProvider;
  }

  @Override
  public CacheDatabase get() {
    // Both providers are resolved on every call, and this factory keeps no reference to the
    // database it returns.
    return providesCacheDatabase(contextProvider.get(), clearCacheDbCallbackProvider.get());
  }

  public static DatabaseModule_ProvidesCacheDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<RoomDatabase.Callback> clearCacheDbCallbackProvider) {
    return new DatabaseModule_ProvidesCacheDatabaseFactory(contextProvider, clearCacheDbCallbackProvider);
  }

  public static CacheDatabase providesCacheDatabase(Context context,
      RoomDatabase.Callback clearCacheDbCallback) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesCacheDatabase(context, clearCacheDbCallback));
  }
}
