/*
 * Supplies the view model's key string from KeyModule, through one shared factory instance
 * returned by create.
 */
package com.belmemex.mobile.my_visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the single instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(MyVisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
