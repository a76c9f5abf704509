/*
 * Empty wrapper module whose only job is to pull FeatureFlagsModule into the dependency graph.
 */
package com.belmemex.mobile.flags.di;

@dagger.Module(
    includes = FeatureFlagsModule.class
)
public final class HiltWrapper_FeatureFlagsModule {
}
