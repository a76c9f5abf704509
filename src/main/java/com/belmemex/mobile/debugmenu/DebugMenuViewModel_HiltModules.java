/*
 * Registers DebugMenuViewModel with Hilt's ViewModel support. BindsModule puts the ViewModel into
 * a ViewModel map under its fully qualified class name, and KeyModule adds the same name to a
 * string set. The two strings must stay identical for the key to match the map entry.
 */
package com.belmemex.mobile.debugmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugMenuViewModel_HiltModules {
  /**
   * The private constructor stops outside code from instantiating this holder of the two modules.
   */
  private DebugMenuViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.debugmenu.DebugMenuViewModel")
    public abstract ViewModel binds(DebugMenuViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.debugmenu.DebugMenuViewModel";
    }
  }
}
