/*
 * Builds DefaultPromotionsRepository instances whose only dependency is a mapper from the Swrve
 * SDK's SwrveEmbeddedMessage to the app's PromotionalMessage. get() resolves that mapper and
 * passes it to newInstance. Unlike the other repository factories here, this one has no
 * preferences or Lazy wrapping. Each call returns a new repository.
 */
package com.belmemex.mobile.data.repository;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage;
import com.swrve.sdk.messaging.SwrveEmbeddedMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPromotionsRepository_Factory implements Factory<DefaultPromotionsRepository> {
  private final Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider;

  public DefaultPromotionsRepository_Factory(
      Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    this.promotionalMessageMapperProvider = promotionalMessageMapperProvider;
  }

  @Override
  public DefaultPromotionsRepository get() {
    // A null provider causes a NullPointerException here, not in the constructor.
    return newInstance(promotionalMessageMapperProvider.get());
  }

  public static DefaultPromotionsRepository_Factory create(
      Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    return new DefaultPromotionsRepository_Factory(promotionalMessageMapperProvider);
  }

  public static DefaultPromotionsRepository newInstance(
      Mapper<SwrveEmbeddedMessage, PromotionalMessage> promotionalMessageMapper) {
    return new DefaultPromotionsRepository(promotionalMessageMapper);
  }
}
