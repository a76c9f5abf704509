/*
 * Supplies GetSelectedDate interactors from a ParkRepository provider. Since this class is itself
 * a Provider, it can also feed GetParkSchedule_Factory, which takes a Provider of GetSelectedDate.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectedDate_Factory implements Factory<GetSelectedDate> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetSelectedDate_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new GetSelectedDate on each call, reading the repository from the provider at that
   * moment.
   */
  @Override
  public GetSelectedDate get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSelectedDate_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetSelectedDate_Factory(repositoryProvider);
  }

  public static GetSelectedDate newInstance(ParkRepository repository) {
    return new GetSelectedDate(repository);
  }
}
