/*
 * Provides the app's Launcher by handing a Context to
 * ApplicationModule.Companion.providesMainLauncher. get resolves the Context on each call, and the
 * static providesMainLauncher throws if the module returns null.
 */
package com.belmemex.mobile.injection;

import android.content.Context;

import com.belmemex.mobile.launcher.Launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvidesMainLauncherFactory implements Factory<Launcher> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvidesMainLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Launcher get() {
    return providesMainLauncher(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvidesMainLauncherFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvidesMainLauncherFactory(contextProvider);
  }

  /**
   * Callable with a plain Context, for example from a component or a test. Preconditions stops a
   * null Launcher from reaching the injection site.
   */
  public static Launcher providesMainLauncher(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.providesMainLauncher(context));
  }
}
