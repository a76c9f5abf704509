/*
 * Adapts DatabaseModule.providesSessionDatabase to a Dagger Factory: it passes the provided
 * Context to the module's single instance and turns a null result into an exception through
 * checkNotNullFromProvides.
 */
package com.belmemex.mobile.cache.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the session database; the component scopes it as a singleton.
 */
public final class DatabaseModule_ProvidesSessionDatabaseFactory implements Factory<SessionDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesSessionDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionDatabase get() {
    // Each call fetches the Context again and invokes the module anew; nothing is cached here.
    return providesSessionDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvidesSessionDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesSessionDatabaseFactory(contextProvider);
  }

  public static SessionDatabase providesSessionDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSessionDatabase(context));
  }
}
