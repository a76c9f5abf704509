/*
 * Supplies a StrictMode.VmPolicy from BuildTypeModule.INSTANCE.providesVmPolicy. Like the
 * thread-policy factory, it takes no inputs, shares one instance and rejects a null result with an
 * exception.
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
public final class BuildTypeModule_ProvidesVmPolicyFactory implements Factory<StrictMode.VmPolicy> {
  @Override
  public StrictMode.VmPolicy get() {
    return providesVmPolicy();
  }

  public static BuildTypeModule_ProvidesVmPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictMode.VmPolicy providesVmPolicy() {
    // Each call runs the module method again, because the factory itself caches no policy object.
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesVmPolicy());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesVmPolicyFactory INSTANCE = new BuildTypeModule_ProvidesVmPolicyFactory();
  }
}
