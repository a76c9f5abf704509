/*
 * Supplies a StrictMode.ThreadPolicy by calling BuildTypeModule.INSTANCE.providesThreadPolicy,
 * which takes no inputs. The factory holds no state, so create() hands out one shared instance
 * from a holder class and never allocates.
 */
package com.belmemex.mobile;

import android.os.StrictMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BuildTypeModule_ProvidesThreadPolicyFactory implements Factory<StrictMode.ThreadPolicy> {
  @Override
  public StrictMode.ThreadPolicy get() {
    return providesThreadPolicy();
  }

  public static BuildTypeModule_ProvidesThreadPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictMode.ThreadPolicy providesThreadPolicy() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesThreadPolicy());
  }

  // The holder class is initialised only on first access to INSTANCE, which gives a thread-safe
  // single instance without locking.
  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesThreadPolicyFactory INSTANCE = new BuildTypeModule_ProvidesThreadPolicyFactory();
  }
}
