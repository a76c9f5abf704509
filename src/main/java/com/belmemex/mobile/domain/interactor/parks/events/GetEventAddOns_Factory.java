/*
 * Builds GetEventAddOns objects for dependency injection by holding a Provider of EventsRepository
 * and, on each get() call, passing a freshly obtained repository through newInstance to the
 * GetEventAddOns constructor.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventAddOns_Factory implements Factory<GetEventAddOns> {
  private final Provider<EventsRepository> repositoryProvider;

  public GetEventAddOns_Factory(Provider<EventsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventAddOns get() {
    // A new GetEventAddOns is made on every call, because this factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static GetEventAddOns_Factory create(Provider<EventsRepository> repositoryProvider) {
    return new GetEventAddOns_Factory(repositoryProvider);
  }

  public static GetEventAddOns newInstance(EventsRepository repository) {
    return new GetEventAddOns(repository);
  }
}
