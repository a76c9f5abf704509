/*
 * Assembles a DefaultBridgeContextRepository for Dagger from six dependencies: JWT retrieval,
 * selected park id, unique user id, active user, analytics sender and user location info. None of
 * them is wrapped lazily, so get() resolves every provider each time it is called, and any costly
 * provider pays that cost up front. create() packages the providers into a factory. newInstance()
 * is the only place the constructor is called, so its argument order must match the repository
 * constructor's.
 */
package com.belmemex.mobile.data.repository.web;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.location.GetUserLocationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBridgeContextRepository_Factory implements Factory<DefaultBridgeContextRepository> {
  private final Provider<RetrieveJwt> retrieveJwtProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<GetUserLocationInfo> getUserLocationInfoProvider;

  public DefaultBridgeContextRepository_Factory(Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUserLocationInfo> getUserLocationInfoProvider) {
    this.retrieveJwtProvider = retrieveJwtProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getActiveUserProvider = getActiveUserProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.getUserLocationInfoProvider = getUserLocationInfoProvider;
  }

  @Override
  public DefaultBridgeContextRepository get() {
    // Providers are resolved left to right in constructor order. If one throws, no repository is
    // created and the providers after it are not called.
    return newInstance(retrieveJwtProvider.get(), getSelectedParkIdProvider.get(), getUniqueUserIdProvider.get(), getActiveUserProvider.get(), analyticsSenderProvider.get(), getUserLocationInfoProvider.get());
  }

  /**
   * A static entry point for wiring code that holds providers rather than instances. The six
   * providers are only stored here.
   */
  public static DefaultBridgeContextRepository_Factory create(
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUserLocationInfo> getUserLocationInfoProvider) {
    return new DefaultBridgeContextRepository_Factory(retrieveJwtProvider, getSelectedParkIdProvider, getUniqueUserIdProvider, getActiveUserProvider, analyticsSenderProvider, getUserLocationInfoProvider);
  }

  /**
   * The parameter order must stay aligned with DefaultBridgeContextRepository's constructor,
   * because get() passes values positionally.
   */
  public static DefaultBridgeContextRepository newInstance(RetrieveJwt retrieveJwt,
      GetSelectedParkId getSelectedParkId, GetUniqueUserId getUniqueUserId,
      GetActiveUser getActiveUser, AnalyticsSender analyticsSender,
      GetUserLocationInfo getUserLocationInfo) {
    return new DefaultBridgeContextRepository(retrieveJwt, getSelectedParkId, getUniqueUserId, getActiveUser, analyticsSender, getUserLocationInfo);
  }
}
