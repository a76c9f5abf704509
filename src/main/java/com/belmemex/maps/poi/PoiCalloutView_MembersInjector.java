/*
 * Fills the injected feature-flag field of a PoiCalloutView. The injector keeps a Provider and
 * only asks it for a value when injectMembers runs. It then passes that value to the static
 * helper, which assigns the field directly. Callers that already hold a flag instance can call the
 * static helper themselves and skip the Provider.
 */
package com.belmemex.maps.poi;

import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoiCalloutView_MembersInjector implements MembersInjector<PoiCalloutView> {
  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  public PoiCalloutView_MembersInjector(
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  public static MembersInjector<PoiCalloutView> create(
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    return new PoiCalloutView_MembersInjector(adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(PoiCalloutView instance) {
    // A new get() call is made on every injection, so two views may or may not share one flag
    // object, depending on how the Provider is bound.
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  public static void injectAdddBannerCardsFeatureFlag(PoiCalloutView instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    // Assigns the field directly, so the field on PoiCalloutView must not be private.
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}
