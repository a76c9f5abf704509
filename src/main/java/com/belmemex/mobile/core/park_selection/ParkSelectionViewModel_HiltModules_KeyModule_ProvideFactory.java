/*
 * Supplies the view model key string as a Factory. get and provide both return KeyModule.provide,
 * checked to be non-null, and create hands out one shared instance.
 */
package com.belmemex.mobile.core.park_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParkSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates that shared instance on first access through create.
   */
  private static final class InstanceHolder {
    private static final ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
