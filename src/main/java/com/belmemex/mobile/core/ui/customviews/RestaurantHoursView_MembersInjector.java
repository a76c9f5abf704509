/*
 * Fills three fields of an already built RestaurantHoursView from Dagger providers: its UI model
 * mapper, the restaurant-hours feature flag and the logger. injectMembers takes one value from
 * each provider and assigns it through the static inject methods, which can also be called one at
 * a time. These methods write the fields directly from another class, so the fields must not be
 * private in RestaurantHoursView.
 */
package com.belmemex.mobile.core.ui.customviews;

import com.belmemex.mobile.flags.impl.bool.RestaurantHoursFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantHoursView_MembersInjector implements MembersInjector<RestaurantHoursView> {
  private final Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider;

  private final Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public RestaurantHoursView_MembersInjector(
      Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider,
      Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.uiModelMapperProvider = uiModelMapperProvider;
    this.restaurantHoursFeatureFlagProvider = restaurantHoursFeatureFlagProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<RestaurantHoursView> create(
      Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider,
      Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new RestaurantHoursView_MembersInjector(uiModelMapperProvider, restaurantHoursFeatureFlagProvider, swLoggerProvider);
  }

  /**
   * Resolves the providers when injection runs, in the order mapper, flag, logger; if one provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(RestaurantHoursView instance) {
    injectUiModelMapper(instance, uiModelMapperProvider.get());
    injectRestaurantHoursFeatureFlag(instance, restaurantHoursFeatureFlagProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
  }

  /**
   * The static setters let code that already holds a value assign it without going through a
   * provider.
   */
  public static void injectUiModelMapper(RestaurantHoursView instance,
      RestaurantHoursUiModelMapper uiModelMapper) {
    instance.uiModelMapper = uiModelMapper;
  }

  public static void injectRestaurantHoursFeatureFlag(RestaurantHoursView instance,
      RestaurantHoursFeatureFlag restaurantHoursFeatureFlag) {
    instance.restaurantHoursFeatureFlag = restaurantHoursFeatureFlag;
  }

  public static void injectSwLogger(RestaurantHoursView instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }
}
