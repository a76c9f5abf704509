/*
 * Provides the SwrveConfig from a Context and a SwrveEmbeddedListener, with construction delegated
 * to ApplicationModule.Companion.provideSwrveConfig. The listener comes through its own provider,
 * so requesting a config also resolves the embedded-message listener binding.
 */
package com.belmemex.mobile.injection;

import android.content.Context;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideSwrveConfigFactory implements Factory<SwrveConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider;

  public ApplicationModule_Companion_ProvideSwrveConfigFactory(Provider<Context> contextProvider,
      Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider) {
    this.contextProvider = contextProvider;
    this.embeddedMessageListenerProvider = embeddedMessageListenerProvider;
  }

  /**
   * Both providers are resolved at this call, the Context first and then the listener, each time a
   * config is requested.
   */
  @Override
  public SwrveConfig get() {
    return provideSwrveConfig(contextProvider.get(), embeddedMessageListenerProvider.get());
  }

  public static ApplicationModule_Companion_ProvideSwrveConfigFactory create(
      Provider<Context> contextProvider,
      Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider) {
    return new ApplicationModule_Companion_ProvideSwrveConfigFactory(contextProvider, embeddedMessageListenerProvider);
  }

  /**
   * Keeping the call static lets a component pass objects it already resolved. Preconditions turns
   * a null config from the module into an exception.
   */
  public static SwrveConfig provideSwrveConfig(Context context,
      SwrveEmbeddedListener embeddedMessageListener) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideSwrveConfig(context, embeddedMessageListener));
  }
}
