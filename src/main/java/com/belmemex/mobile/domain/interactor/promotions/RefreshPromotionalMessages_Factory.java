/*
 * Produces RefreshPromotionalMessages objects. It keeps the PromotionsRepository provider passed
 * at construction and, whenever get() is called, takes one repository from it and builds a fresh
 * RefreshPromotionalMessages via newInstance.
 */
package com.belmemex.mobile.domain.interactor.promotions;

import com.belmemex.mobile.domain.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshPromotionalMessages_Factory implements Factory<RefreshPromotionalMessages> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public RefreshPromotionalMessages_Factory(Provider<PromotionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshPromotionalMessages get() {
    // The provider is consulted on each call, so repository sharing between objects is decided by
    // the provider, not here.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshPromotionalMessages_Factory create(
      Provider<PromotionsRepository> repositoryProvider) {
    return new RefreshPromotionalMessages_Factory(repositoryProvider);
  }

  public static RefreshPromotionalMessages newInstance(PromotionsRepository repository) {
    // This method calls the constructor directly with the given repository.
    return new RefreshPromotionalMessages(repository);
  }
}
