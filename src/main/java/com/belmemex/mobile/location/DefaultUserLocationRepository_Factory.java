/*
 * Builds DefaultUserLocationRepository instances for Dagger from three providers: a Context, a
 * GetSelectedParkId and a GetParkDetails. The constructor only stores the providers. Each get()
 * call asks all three for a value and passes the results to newInstance, which calls the
 * repository constructor directly.
 */
package com.belmemex.mobile.location;

import android.content.Context;

import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserLocationRepository_Factory implements Factory<DefaultUserLocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GetSelectedParkId> parkIdProvider;

  private final Provider<GetParkDetails> parkDetailsProvider;

  public DefaultUserLocationRepository_Factory(Provider<Context> contextProvider,
      Provider<GetSelectedParkId> parkIdProvider, Provider<GetParkDetails> parkDetailsProvider) {
    this.contextProvider = contextProvider;
    this.parkIdProvider = parkIdProvider;
    this.parkDetailsProvider = parkDetailsProvider;
  }

  @Override
  public DefaultUserLocationRepository get() {
    // Providers are resolved in constructor-argument order. Whether each returns a shared or a
    // fresh object depends on its own binding, not on this factory.
    return newInstance(contextProvider.get(), parkIdProvider.get(), parkDetailsProvider.get());
  }

  public static DefaultUserLocationRepository_Factory create(Provider<Context> contextProvider,
      Provider<GetSelectedParkId> parkIdProvider, Provider<GetParkDetails> parkDetailsProvider) {
    return new DefaultUserLocationRepository_Factory(contextProvider, parkIdProvider, parkDetailsProvider);
  }

  /**
   * Takes ready dependencies and bypasses the providers entirely.
   */
  public static DefaultUserLocationRepository newInstance(Context context, GetSelectedParkId parkId,
      GetParkDetails parkDetails) {
    return new DefaultUserLocationRepository(context, parkId, parkDetails);
  }
}
