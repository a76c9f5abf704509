/*
 * Builds StreamPromotionalMessages objects, which need both a PromotionsRepository and a
 * ParkRepository. The two providers are stored at construction. Each get() takes one repository
 * from each and passes them to newInstance in the order promotions, then park, matching the
 * constructor.
 */
package com.belmemex.mobile.domain.interactor.promotions;

import com.belmemex.mobile.domain.repository.ParkRepository;
import com.belmemex.mobile.domain.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamPromotionalMessages_Factory implements Factory<StreamPromotionalMessages> {
  private final Provider<PromotionsRepository> repositoryProvider;

  private final Provider<ParkRepository> parkRepositoryProvider;

  public StreamPromotionalMessages_Factory(Provider<PromotionsRepository> repositoryProvider,
      Provider<ParkRepository> parkRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parkRepositoryProvider = parkRepositoryProvider;
  }

  @Override
  public StreamPromotionalMessages get() {
    // Promotions is fetched before park, and each provider is called once per get(), so each call
    // yields a new object.
    return newInstance(repositoryProvider.get(), parkRepositoryProvider.get());
  }

  public static StreamPromotionalMessages_Factory create(
      Provider<PromotionsRepository> repositoryProvider,
      Provider<ParkRepository> parkRepositoryProvider) {
    // The order matters, because the first argument feeds the promotions repository and the second
    // the park repository, and both share the Provider type shape.
    return new StreamPromotionalMessages_Factory(repositoryProvider, parkRepositoryProvider);
  }

  public static StreamPromotionalMessages newInstance(PromotionsRepository repository,
      ParkRepository parkRepository) {
    // Callers holding both repositories can use this method directly, but the arguments must stay
    // in this order.
    return new StreamPromotionalMessages(repository, parkRepository);
  }
}
