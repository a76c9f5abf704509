/*
 * Registers ScheduleViewModel with Hilt's view-model multibindings under its fully qualified class
 * name. BindsModule puts the instance into a string-keyed map of ViewModel, and KeyModule adds the
 * same string to a set of keys.
 */
package com.belmemex.mobile.guide.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleViewModel_HiltModules {
  private ScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical, so that the
     * key set and the map refer to the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.guide.schedule.ScheduleViewModel")
    public abstract ViewModel binds(ScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belmemex.mobile.guide.schedule.ScheduleViewModel";
    }
  }
}
