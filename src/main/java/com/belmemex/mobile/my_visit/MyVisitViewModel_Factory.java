/*
 * Creates MyVisitViewModel instances from five dependency providers. create and the public
 * constructor only capture the providers, so nothing is resolved until get runs. get reads every
 * provider at the moment it is called and passes the values to newInstance, the one place where
 * the constructor is called.
 */
package com.belmemex.mobile.my_visit;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisitViewModel_Factory implements Factory<MyVisitViewModel> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  private final Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider;

  private final Provider<GetBridgeContext> getBridgeContextProvider;

  private final Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public MyVisitViewModel_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
    this.getSelectedParkCitySlugProvider = getSelectedParkCitySlugProvider;
    this.getBridgeContextProvider = getBridgeContextProvider;
    this.getQualtricsSurveyUrlProvider = getQualtricsSurveyUrlProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public MyVisitViewModel get() {
    // Each call builds a new view model. The providers are read in constructor order: base URL
    // prefs, park city slug lookup, bridge context, survey URL lookup, logger.
    return newInstance(baseUrlPrefsProvider.get(), getSelectedParkCitySlugProvider.get(), getBridgeContextProvider.get(), getQualtricsSurveyUrlProvider.get(), swLoggerProvider.get());
  }

  public static MyVisitViewModel_Factory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new MyVisitViewModel_Factory(baseUrlPrefsProvider, getSelectedParkCitySlugProvider, getBridgeContextProvider, getQualtricsSurveyUrlProvider, swLoggerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers; the
   * argument order must match the MyVisitViewModel constructor.
   */
  public static MyVisitViewModel newInstance(BaseUrlPrefs baseUrlPrefs,
      GetSelectedParkCitySlug getSelectedParkCitySlug, GetBridgeContext getBridgeContext,
      GetQualtricsSurveyUrl getQualtricsSurveyUrl, SWLogger swLogger) {
    return new MyVisitViewModel(baseUrlPrefs, getSelectedParkCitySlug, getBridgeContext, getQualtricsSurveyUrl, swLogger);
  }
}
