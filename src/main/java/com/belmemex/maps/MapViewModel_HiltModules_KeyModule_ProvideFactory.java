/*
 * Supplies the MapViewModel key string as a Dagger Factory, sharing one stateless instance through
 * create.
 */
package com.belmemex.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * Holder class delays building the single instance until create first runs.
     */
    private static final class InstanceHolder {
        private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public String get() {
        return provide();
    }

    public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws NullPointerException if the module method ever returns null.
        return Preconditions.checkNotNullFromProvides(MapViewModel_HiltModules.KeyModule.provide());
    }
}
