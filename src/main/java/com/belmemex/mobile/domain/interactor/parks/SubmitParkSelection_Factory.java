/*
 * Hands out SubmitParkSelection interactors, each wired to the ParkRepository that the held
 * provider supplies at request time.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitParkSelection_Factory implements Factory<SubmitParkSelection> {
  private final Provider<ParkRepository> repositoryProvider;

  public SubmitParkSelection_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider again and constructs a new SubmitParkSelection. Any exception from
   * the provider reaches the caller unchanged.
   */
  @Override
  public SubmitParkSelection get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitParkSelection_Factory create(
      Provider<ParkRepository> repositoryProvider) {
    return new SubmitParkSelection_Factory(repositoryProvider);
  }

  public static SubmitParkSelection newInstance(ParkRepository repository) {
    return new SubmitParkSelection(repository);
  }
}
