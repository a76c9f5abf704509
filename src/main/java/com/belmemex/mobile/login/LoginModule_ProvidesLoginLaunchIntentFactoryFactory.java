/*
 * Supplies a LaunchIntentFactory to Dagger. It calls LoginModule.providesLoginLaunchIntentFactory
 * on the held module, with a Context taken from the stored provider on each get() call.
 */
package com.belmemex.mobile.login;

import android.content.Context;

import com.belmemex.mobile.launcher.LaunchIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginLaunchIntentFactoryFactory implements Factory<LaunchIntentFactory> {
  /**
   * Held because providesLoginLaunchIntentFactory is an instance method of the module.
   */
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginLaunchIntentFactoryFactory(LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchIntentFactory get() {
    return providesLoginLaunchIntentFactory(module, contextProvider.get());
  }

  public static LoginModule_ProvidesLoginLaunchIntentFactoryFactory create(LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginLaunchIntentFactoryFactory(module, contextProvider);
  }

  public static LaunchIntentFactory providesLoginLaunchIntentFactory(LoginModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null result therefore fails here, at injection, instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginLaunchIntentFactory(context));
  }
}
