/*
 * Registers MapViewModel for lookup by its class name, through two Dagger modules holding a map
 * binding and a key set.
 */
package com.belmemex.maps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {

        private BindsModule() {
        }

        /**
         * Contributes MapViewModel to a ViewModel map under this string key, which must equal
         * KeyModule's value.
         */
        @Binds
        @IntoMap
        @StringKey("com.belmemex.maps.MapViewModel")
        public abstract ViewModel binds(MapViewModel mapViewModel);
    }

    private MapViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * Adds the same class-name string to a set of ViewModel keys.
         */
        @IntoSet
        @Provides
        public static String provide() {
            return "com.belmemex.maps.MapViewModel";
        }
    }
}
