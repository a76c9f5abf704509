/*
 * get and the static provide return the same checked string, so the component can either use the
 * shared factory from create or call provide directly.
 */
package com.belmemex.mobile.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the view model key string; stateless, so one shared instance serves every call.
 */
public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // No caching here: each get calls KeyModule.provide again.
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Repeated calls return the identical factory object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null; KeyModule always returns a constant, so this never fails
    // here.
    return Preconditions.checkNotNullFromProvides(GuideViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
