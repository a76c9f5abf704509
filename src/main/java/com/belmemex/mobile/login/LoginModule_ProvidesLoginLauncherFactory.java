/*
 * Supplies a Launcher by calling LoginModule.providesLoginLauncher on the held module instance,
 * with a fresh Context from the provider on every get().
 */
package com.belmemex.mobile.login;

import android.content.Context;

import com.belmemex.mobile.launcher.Launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginLauncherFactory implements Factory<Launcher> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginLauncherFactory(LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Launcher get() {
    // Nothing is cached, so repeated get() calls run the module method each time.
    return providesLoginLauncher(module, contextProvider.get());
  }

  public static LoginModule_ProvidesLoginLauncherFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginLauncherFactory(module, contextProvider);
  }

  public static Launcher providesLoginLauncher(LoginModule instance, Context context) {
    // A null Launcher from the module is rejected with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginLauncher(context));
  }
}
