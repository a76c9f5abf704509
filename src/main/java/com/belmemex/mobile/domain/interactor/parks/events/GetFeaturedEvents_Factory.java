/*
 * Produces GetFeaturedEvents objects. It holds an EventsRepository provider and, for every get()
 * call, takes one repository from it and constructs a new GetFeaturedEvents with it via
 * newInstance.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturedEvents_Factory implements Factory<GetFeaturedEvents> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetFeaturedEvents_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeaturedEvents get() {
    // Nothing is cached, so repeated calls give distinct objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetFeaturedEvents_Factory create(Provider<EventsRepository> repositoryProvider) {
    return new GetFeaturedEvents_Factory(repositoryProvider);
  }

  /**
   * This method can be used directly when a repository is already at hand.
   */
  public static GetFeaturedEvents newInstance(EventsRepository repository) {
    return new GetFeaturedEvents(repository);
  }
}
