/*
 * Supplies AccountDetailViewModel instances to Dagger. The factory holds five providers, one for
 * each constructor argument. get() resolves them and passes the results to newInstance, which
 * calls the constructor directly. create() only wraps the providers, so nothing is resolved before
 * get() runs, and each get() builds a new view model.
 */
package com.belmemex.mobile.detail;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.interactor.session.PerformLogout;
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailViewModel_Factory implements Factory<AccountDetailViewModel> {
  /**
   * Providers are stored instead of values so that each get() obtains its dependencies at that
   * moment, following each binding's own scope.
   */
  private final Provider<DetermineLoggedInState> determineLoggedInStateProvider;

  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<PerformLogout> performLogoutProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider;

  public AccountDetailViewModel_Factory(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<PerformLogout> performLogoutProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider) {
    this.determineLoggedInStateProvider = determineLoggedInStateProvider;
    this.getActiveUserProvider = getActiveUserProvider;
    this.performLogoutProvider = performLogoutProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getQualtricsSurveyUrlProvider = getQualtricsSurveyUrlProvider;
  }

  @Override
  public AccountDetailViewModel get() {
    // The providers are resolved left to right in constructor order: logged-in state, active user,
    // logout, selected park id, survey URL. Because all five types differ, a wrong argument order
    // would fail to compile.
    return newInstance(determineLoggedInStateProvider.get(), getActiveUserProvider.get(), performLogoutProvider.get(), getSelectedParkIdProvider.get(), getQualtricsSurveyUrlProvider.get());
  }

  public static AccountDetailViewModel_Factory create(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<PerformLogout> performLogoutProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider) {
    return new AccountDetailViewModel_Factory(determineLoggedInStateProvider, getActiveUserProvider, performLogoutProvider, getSelectedParkIdProvider, getQualtricsSurveyUrlProvider);
  }

  /**
   * Static, so a caller that already holds all five dependencies can build the view model without
   * providers.
   */
  public static AccountDetailViewModel newInstance(
      DetermineLoggedInState determineLoggedInState, GetActiveUser getActiveUser,
      PerformLogout performLogout, GetSelectedParkId getSelectedParkId,
      GetQualtricsSurveyUrl getQualtricsSurveyUrl) {
    return new AccountDetailViewModel(determineLoggedInState, getActiveUser, performLogout, getSelectedParkId, getQualtricsSurveyUrl);
  }
}
