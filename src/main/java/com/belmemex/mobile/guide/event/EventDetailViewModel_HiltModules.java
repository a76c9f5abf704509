/*
 * Registers EventDetailViewModel under its fully qualified class name in two modules: KeyModule
 * adds that name to a string set, and BindsModule adds the view model to a ViewModel map under the
 * same key. Both strings must stay identical for the key to find its entry.
 */
package com.belmemex.mobile.guide.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.guide.event.EventDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the string key to the injected EventDetailViewModel, typed as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.guide.event.EventDetailViewModel")
    public abstract ViewModel binds(EventDetailViewModel vm);
  }

  private EventDetailViewModel_HiltModules() {
  }
}
