/*
 * Creates RecordPromotionSeen objects. A stored PromotionsRepository provider is queried on each
 * get(), and its result is passed to the RecordPromotionSeen constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.promotions;

import com.belmemex.mobile.domain.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPromotionSeen_Factory implements Factory<RecordPromotionSeen> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public RecordPromotionSeen_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecordPromotionSeen get() {
    // A new object is returned on every call, and no instance is kept by the factory.
    return newInstance(repositoryProvider.get());
  }

  public static RecordPromotionSeen_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new RecordPromotionSeen_Factory(repositoryProvider);
  }

  /**
   * This method can be called directly with a repository when no provider is involved.
   */
  public static RecordPromotionSeen newInstance(PromotionsRepository repository) {
    return new RecordPromotionSeen(repository);
  }
}
