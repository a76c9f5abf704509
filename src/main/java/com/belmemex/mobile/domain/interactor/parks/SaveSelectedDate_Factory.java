/*
 * Creates SaveSelectedDate instances from a ParkRepository provider, one new object per get()
 * call.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSelectedDate_Factory implements Factory<SaveSelectedDate> {
  private final Provider<ParkRepository> repositoryProvider;

  /**
   * Keeps only the provider, and lookup waits until get(). A factory can therefore exist before
   * any ParkRepository has been built.
   */
  public SaveSelectedDate_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSelectedDate get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveSelectedDate_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new SaveSelectedDate_Factory(repositoryProvider);
  }

  public static SaveSelectedDate newInstance(ParkRepository repository) {
    return new SaveSelectedDate(repository);
  }
}
