/*
 * Builds StreamCartItemCount objects on request. Every call to get fetches an EcommRepository from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamCartItemCount_Factory implements Factory<StreamCartItemCount> {
  private final Provider<EcommRepository> ecommRepositoryProvider;

  public StreamCartItemCount_Factory(Provider<EcommRepository> ecommRepositoryProvider) {
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  @Override
  public StreamCartItemCount get() {
    return newInstance(ecommRepositoryProvider.get());
  }

  /**
   * Keeps the provider unresolved, so an exception thrown by it surfaces only when get is first
   * called.
   */
  public static StreamCartItemCount_Factory create(
      Provider<EcommRepository> ecommRepositoryProvider) {
    return new StreamCartItemCount_Factory(ecommRepositoryProvider);
  }

  public static StreamCartItemCount newInstance(EcommRepository ecommRepository) {
    return new StreamCartItemCount(ecommRepository);
  }
}
