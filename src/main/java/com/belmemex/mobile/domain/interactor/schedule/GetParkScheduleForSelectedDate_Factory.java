/*
 * Supplies GetParkScheduleForSelectedDate to Dagger by pairing a provider for the selected-date
 * interactor with one for the schedule repository. The constructor and create() only store the
 * providers. The work happens in get(), which pulls one value from each provider and hands both to
 * newInstance, so every get() yields a separate interactor.
 */
package com.belmemex.mobile.domain.interactor.schedule;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkScheduleForSelectedDate_Factory
    implements Factory<GetParkScheduleForSelectedDate> {
  private final Provider<GetSelectedDate> getSelectedDateProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetParkScheduleForSelectedDate_Factory(Provider<GetSelectedDate> getSelectedDateProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.getSelectedDateProvider = getSelectedDateProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public GetParkScheduleForSelectedDate get() {
    // The selected-date provider is read before the schedule repository provider, matching the
    // order of the constructor's parameters.
    return newInstance(getSelectedDateProvider.get(), scheduleRepositoryProvider.get());
  }

  public static GetParkScheduleForSelectedDate_Factory create(
      Provider<GetSelectedDate> getSelectedDateProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetParkScheduleForSelectedDate_Factory(getSelectedDateProvider, scheduleRepositoryProvider);
  }

  public static GetParkScheduleForSelectedDate newInstance(GetSelectedDate getSelectedDate,
      ScheduleRepository scheduleRepository) {
    return new GetParkScheduleForSelectedDate(getSelectedDate, scheduleRepository);
  }
}
