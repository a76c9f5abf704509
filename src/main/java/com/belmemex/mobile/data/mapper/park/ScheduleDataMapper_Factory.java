/*
 * Creates ScheduleDataMapper objects for Dagger, each given a GetSelectedDate taken from the
 * stored provider.
 */
package com.belmemex.mobile.data.mapper.park;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDataMapper_Factory implements Factory<ScheduleDataMapper> {
  private final Provider<GetSelectedDate> getSelectedDateProvider;

  public ScheduleDataMapper_Factory(Provider<GetSelectedDate> getSelectedDateProvider) {
    this.getSelectedDateProvider = getSelectedDateProvider;
  }

  @Override
  public ScheduleDataMapper get() {
    // The provider is asked again on every get(), so whether mappers share one GetSelectedDate
    // depends on how that provider supplies it.
    return newInstance(getSelectedDateProvider.get());
  }

  public static ScheduleDataMapper_Factory create(
      Provider<GetSelectedDate> getSelectedDateProvider) {
    // create() makes a new factory on each call because the factory holds the caller's provider,
    // unlike the argument-free factories that reuse one instance.
    return new ScheduleDataMapper_Factory(getSelectedDateProvider);
  }

  public static ScheduleDataMapper newInstance(GetSelectedDate getSelectedDate) {
    return new ScheduleDataMapper(getSelectedDate);
  }
}
