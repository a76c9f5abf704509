/*
 * Registers OnboardingViewModel twice: BindsModule adds it to a ViewModel map keyed by its fully
 * qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.belmemex.mobile.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match BindsModule's StringKey character for character.
      return "com.belmemex.mobile.onboarding.OnboardingViewModel";
    }
  }
}
