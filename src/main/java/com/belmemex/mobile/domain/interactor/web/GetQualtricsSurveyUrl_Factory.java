/*
 * Supplies GetQualtricsSurveyUrl objects built from two other interactors, GetSelectedParkId and
 * GetParkDetails. create wraps the two providers, and get resolves both and forwards them to
 * newInstance, which can also be called directly with instances already in hand.
 */
package com.belmemex.mobile.domain.interactor.web;

import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQualtricsSurveyUrl_Factory implements Factory<GetQualtricsSurveyUrl> {
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  public GetQualtricsSurveyUrl_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
  }

  @Override
  public GetQualtricsSurveyUrl get() {
    // Both providers are read in constructor-argument order, selected park id first and park
    // details second, and each call builds a new GetQualtricsSurveyUrl.
    return newInstance(getSelectedParkIdProvider.get(), getParkDetailsProvider.get());
  }

  public static GetQualtricsSurveyUrl_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider) {
    return new GetQualtricsSurveyUrl_Factory(getSelectedParkIdProvider, getParkDetailsProvider);
  }

  /**
   * Static path for callers that already hold both interactors, skipping the providers entirely.
   */
  public static GetQualtricsSurveyUrl newInstance(GetSelectedParkId getSelectedParkId,
      GetParkDetails getParkDetails) {
    return new GetQualtricsSurveyUrl(getSelectedParkId, getParkDetails);
  }
}
