/*
 * Creates RecordPromotionClicked objects. The factory stores a PromotionsRepository provider, and
 * each get() obtains a repository from it and constructs a new RecordPromotionClicked through
 * newInstance.
 */
package com.belmemex.mobile.domain.interactor.promotions;

import com.belmemex.mobile.domain.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPromotionClicked_Factory implements Factory<RecordPromotionClicked> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public RecordPromotionClicked_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecordPromotionClicked get() {
    // The repository is resolved per call, not once at factory construction.
    return newInstance(repositoryProvider.get());
  }

  public static RecordPromotionClicked_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    // Each create call wraps the given provider in a new factory, and no factory instance is
    // shared.
    return new RecordPromotionClicked_Factory(repositoryProvider);
  }

  public static RecordPromotionClicked newInstance(PromotionsRepository repository) {
    return new RecordPromotionClicked(repository);
  }
}
