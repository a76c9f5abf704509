/*
 * Builds ScheduleViewModel instances from eight providers: selected-park and schedule interactors,
 * a date saver, two schedule mappers, a schedule API feature flag and a logger. get pulls one
 * value from every provider and passes them by position to newInstance, which calls the
 * ScheduleViewModel constructor. create only wraps the providers. The argument order in get,
 * newInstance and the constructor must match one-for-one, so any change to the constructor's
 * signature has to be mirrored in all three places here.
 */
package com.belmemex.mobile.guide.schedule;

import com.belmemex.mobile.data.mapper.park.ScheduleDataMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper;
import com.belmemex.mobile.domain.interactor.parks.GetParkSchedule;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate;
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate;
import com.belmemex.mobile.flags.impl.bool.ScheduleApiV2FeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkSchedule> getParkScheduleProvider;

  private final Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider;

  /**
   * Both ScheduleDataMapper and ScheduleMapper are passed to the view model alongside the feature
   * flag. The view model decides which of them it uses.
   */
  private final Provider<ScheduleDataMapper> scheduleDataMapperProvider;

  private final Provider<ScheduleMapper> scheduleMapperProvider;

  private final Provider<SaveSelectedDate> saveSelectedDateProvider;

  private final Provider<ScheduleApiV2FeatureFlag> scheduleV2FeatureFlagProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public ScheduleViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkSchedule> getParkScheduleProvider,
      Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider,
      Provider<ScheduleDataMapper> scheduleDataMapperProvider,
      Provider<ScheduleMapper> scheduleMapperProvider,
      Provider<SaveSelectedDate> saveSelectedDateProvider,
      Provider<ScheduleApiV2FeatureFlag> scheduleV2FeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkScheduleProvider = getParkScheduleProvider;
    this.getParkScheduleForSelectedDateProvider = getParkScheduleForSelectedDateProvider;
    this.scheduleDataMapperProvider = scheduleDataMapperProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.saveSelectedDateProvider = saveSelectedDateProvider;
    this.scheduleV2FeatureFlagProvider = scheduleV2FeatureFlagProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  /**
   * Each call resolves all eight providers again and constructs a separate ScheduleViewModel. The
   * factory keeps no instance, so any reuse of one view model has to come from the caller.
   */
  @Override
  public ScheduleViewModel get() {
    return newInstance(getSelectedParkIdProvider.get(), getParkScheduleProvider.get(), getParkScheduleForSelectedDateProvider.get(), scheduleDataMapperProvider.get(), scheduleMapperProvider.get(), saveSelectedDateProvider.get(), scheduleV2FeatureFlagProvider.get(), swLoggerProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so building the factory triggers no
   * lookups.
   */
  public static ScheduleViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkSchedule> getParkScheduleProvider,
      Provider<GetParkScheduleForSelectedDate> getParkScheduleForSelectedDateProvider,
      Provider<ScheduleDataMapper> scheduleDataMapperProvider,
      Provider<ScheduleMapper> scheduleMapperProvider,
      Provider<SaveSelectedDate> saveSelectedDateProvider,
      Provider<ScheduleApiV2FeatureFlag> scheduleV2FeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new ScheduleViewModel_Factory(getSelectedParkIdProvider, getParkScheduleProvider, getParkScheduleForSelectedDateProvider, scheduleDataMapperProvider, scheduleMapperProvider, saveSelectedDateProvider, scheduleV2FeatureFlagProvider, swLoggerProvider);
  }

  /**
   * Lets tests or a component pass ready objects without providers. There are no null checks here,
   * so arguments reach the constructor exactly as given.
   */
  public static ScheduleViewModel newInstance(GetSelectedParkId getSelectedParkId,
      GetParkSchedule getParkSchedule,
      GetParkScheduleForSelectedDate getParkScheduleForSelectedDate,
      ScheduleDataMapper scheduleDataMapper, ScheduleMapper scheduleMapper,
      SaveSelectedDate saveSelectedDate, ScheduleApiV2FeatureFlag scheduleV2FeatureFlag,
      SWLogger swLogger) {
    return new ScheduleViewModel(getSelectedParkId, getParkSchedule, getParkScheduleForSelectedDate, scheduleDataMapper, scheduleMapper, saveSelectedDate, scheduleV2FeatureFlag, swLogger);
  }
}
