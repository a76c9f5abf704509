/*
 * Supplies the class-name String from KeyModule.provide() to Dagger. It keeps one shared factory
 * instance, and every get() returns the same string.
 */
package com.belmemex.maps.poi.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the shared instance the first time create() is called, and later
    // calls return that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null. Since it returns a constant, that cannot happen here.
    return Preconditions.checkNotNullFromProvides(PointOfInterestDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
