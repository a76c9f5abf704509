/*
 * Builds GetParkDate objects from two interactors, GetParkDetails and GetCurrentDateInZone. Both
 * providers are captured at construction. Each get() takes one value from each provider and passes
 * them, in that order, to the GetParkDate constructor via newInstance.
 */
package com.belmemex.mobile.domain.interactor.parks.time;

import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkDate_Factory implements Factory<GetParkDate> {
  private final Provider<GetParkDetails> getParkDetailsProvider;

  private final Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider;

  public GetParkDate_Factory(Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider) {
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getCurrentDateInZoneProvider = getCurrentDateInZoneProvider;
  }

  @Override
  public GetParkDate get() {
    // The providers are called in argument order, details first, then the current-date interactor,
    // and the resulting object is new on every call.
    return newInstance(getParkDetailsProvider.get(), getCurrentDateInZoneProvider.get());
  }

  public static GetParkDate_Factory create(Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider) {
    // Both providers must be supplied, and their order follows the constructor's order.
    return new GetParkDate_Factory(getParkDetailsProvider, getCurrentDateInZoneProvider);
  }

  /**
   * This method calls the constructor directly, so callers with both interactors in hand need no
   * providers.
   */
  public static GetParkDate newInstance(GetParkDetails getParkDetails,
      GetCurrentDateInZone getCurrentDateInZone) {
    return new GetParkDate(getParkDetails, getCurrentDateInZone);
  }
}
