/*
 * Dagger factory that turns a provided Context into the Context returned by
 * ApplicationModule.Companion.provideApplicationContext. Each get() pulls a value from the
 * provider and passes it through that module method. The static method lets generated components
 * call the module directly without a factory instance.
 */
package com.belmemex.mobile.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the @ApplicationContext context as a plain Context.
 */
public final class ApplicationModule_Companion_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideApplicationContextFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideApplicationContextFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideApplicationContextFactory(contextProvider);
  }

  public static Context provideApplicationContext(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so this binding never hands out
    // a null Context.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideApplicationContext(context));
  }
}
