/*
 * Provides the SwrveEmbeddedListener that the Swrve config factory consumes.
 * ApplicationModule.Companion.provideSwrveEmbeddedMessageListener builds it from a
 * PromotionsRepository and a mapper from SwrveEmbeddedMessage to PromotionalMessage. Both
 * providers stay unresolved until get runs, and the static method rejects a null listener.
 */
package com.belmemex.mobile.injection;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage;
import com.belmemex.mobile.domain.repository.PromotionsRepository;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;
import com.swrve.sdk.messaging.SwrveEmbeddedMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory implements Factory<SwrveEmbeddedListener> {
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * The mapper dependency is keyed by its full generic type, so a Mapper with any other type
   * arguments will not satisfy it.
   */
  private final Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider;

  public ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.promotionalMessageMapperProvider = promotionalMessageMapperProvider;
  }

  /**
   * The repository is resolved before the mapper. Each call resolves both again and returns
   * whatever listener the module method builds.
   */
  @Override
  public SwrveEmbeddedListener get() {
    return provideSwrveEmbeddedMessageListener(promotionsRepositoryProvider.get(), promotionalMessageMapperProvider.get());
  }

  public static ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    return new ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory(promotionsRepositoryProvider, promotionalMessageMapperProvider);
  }

  /**
   * Static so callers holding a repository and mapper can build the listener directly. A null
   * result throws instead of being injected.
   */
  public static SwrveEmbeddedListener provideSwrveEmbeddedMessageListener(
      PromotionsRepository promotionsRepository,
      Mapper<SwrveEmbeddedMessage, PromotionalMessage> promotionalMessageMapper) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideSwrveEmbeddedMessageListener(promotionsRepository, promotionalMessageMapper));
  }
}
