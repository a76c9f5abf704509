/*
 * Supplies the String that OnboardingViewModel_HiltModules.KeyModule.provide() returns, through
 * one shared, stateless factory. get() only forwards to the static provide(), so callers holding
 * the factory and callers using the static method receive the same null-checked value.
 */
package com.belmemex.mobile.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null, rather than letting a null key enter the set.
    return Preconditions.checkNotNullFromProvides(OnboardingViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class defers building the single shared factory until create() is first called.
  private static final class InstanceHolder {
    private static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
