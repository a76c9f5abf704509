/*
 * Registers GuideViewModel with Hilt under its fully qualified class name. BindsModule adds the
 * view model to a ViewModel map keyed by that string, and KeyModule adds the same string to a set.
 * Both strings must stay identical.
 */
package com.belmemex.mobile.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuideViewModel_HiltModules {
  private GuideViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.guide.GuideViewModel")
    public abstract ViewModel binds(GuideViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.guide.GuideViewModel";
    }
  }
}
