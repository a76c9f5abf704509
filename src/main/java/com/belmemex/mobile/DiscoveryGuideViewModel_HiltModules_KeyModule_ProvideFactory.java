/*
 * Exposes KeyModule.provide as a Factory<String>, so the class-name key can be added to the string
 * set. The factory holds no state, returns one shared instance from create(), and rejects a null
 * key.
 */
package com.belmemex.mobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide returns a constant literal, so this check always passes and every call
    // yields the same string.
    return Preconditions.checkNotNullFromProvides(DiscoveryGuideViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
