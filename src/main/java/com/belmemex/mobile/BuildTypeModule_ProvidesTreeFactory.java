/*
 * Supplies a Timber.Tree by calling BuildTypeModule.INSTANCE.providesTree. get() and the static
 * providesTree go through the same non-null check.
 */
package com.belmemex.mobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BuildTypeModule_ProvidesTreeFactory implements Factory<Timber.Tree> {
  @Override
  public Timber.Tree get() {
    return providesTree();
  }

  public static BuildTypeModule_ProvidesTreeFactory create() {
    // Returns the same stateless factory every time, so repeated create() calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static Timber.Tree providesTree() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesTree());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesTreeFactory INSTANCE = new BuildTypeModule_ProvidesTreeFactory();
  }
}
