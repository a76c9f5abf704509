/*
 * Creates a DebugMenuViewModel for Dagger from seven use cases: a unique user id lookup, an
 * all-feature-flags lookup, and five URL lookups for MapBox, web views, Otter, app base URLs and
 * web URLs. The factory holds only providers. Every get() resolves all seven and passes them, in
 * constructor order, to newInstance, which alone calls the ViewModel constructor. Nothing is
 * cached here, so each get() yields a new ViewModel, and whether the use cases are shared depends
 * on each provider's own scope.
 */
package com.belmemex.mobile.debugmenu;

import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.flags.usecase.GetAllFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuViewModel_Factory implements Factory<DebugMenuViewModel> {
  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider;

  private final Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider;

  private final Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider;

  private final Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider;

  private final Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider;

  private final Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider;

  public DebugMenuViewModel_Factory(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider,
      Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider,
      Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider,
      Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider,
      Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider,
      Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider) {
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getAllFeatureFlagsProvider = getAllFeatureFlagsProvider;
    this.mapBoxUrlsUseCaseProvider = mapBoxUrlsUseCaseProvider;
    this.webViewUrlsUseCaseProvider = webViewUrlsUseCaseProvider;
    this.otterUrlsUseCaseProvider = otterUrlsUseCaseProvider;
    this.appBaseUrlsUseCaseProvider = appBaseUrlsUseCaseProvider;
    this.webUrlsUseCaseProvider = webUrlsUseCaseProvider;
  }

  @Override
  public DebugMenuViewModel get() {
    // Resolution follows argument order. A provider that throws stops creation before any later
    // provider is resolved.
    return newInstance(getUniqueUserIdProvider.get(), getAllFeatureFlagsProvider.get(), mapBoxUrlsUseCaseProvider.get(), webViewUrlsUseCaseProvider.get(), otterUrlsUseCaseProvider.get(), appBaseUrlsUseCaseProvider.get(), webUrlsUseCaseProvider.get());
  }

  /**
   * A static entry point for wiring code that holds providers. It only stores them.
   */
  public static DebugMenuViewModel_Factory create(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAllFeatureFlags> getAllFeatureFlagsProvider,
      Provider<GetMapBoxUrlsUseCase> mapBoxUrlsUseCaseProvider,
      Provider<GetWebViewUrlsUseCase> webViewUrlsUseCaseProvider,
      Provider<GetOtterUrlsUseCase> otterUrlsUseCaseProvider,
      Provider<GetAppBaseUrlsUseCase> appBaseUrlsUseCaseProvider,
      Provider<GetWebUrlsUseCase> webUrlsUseCaseProvider) {
    return new DebugMenuViewModel_Factory(getUniqueUserIdProvider, getAllFeatureFlagsProvider, mapBoxUrlsUseCaseProvider, webViewUrlsUseCaseProvider, otterUrlsUseCaseProvider, appBaseUrlsUseCaseProvider, webUrlsUseCaseProvider);
  }

  /**
   * The argument order must match the DebugMenuViewModel constructor's parameter order, because
   * values are passed positionally.
   */
  public static DebugMenuViewModel newInstance(GetUniqueUserId getUniqueUserId,
      GetAllFeatureFlags getAllFeatureFlags, GetMapBoxUrlsUseCase mapBoxUrlsUseCase,
      GetWebViewUrlsUseCase webViewUrlsUseCase, GetOtterUrlsUseCase otterUrlsUseCase,
      GetAppBaseUrlsUseCase appBaseUrlsUseCase, GetWebUrlsUseCase webUrlsUseCase) {
    return new DebugMenuViewModel(getUniqueUserId, getAllFeatureFlags, mapBoxUrlsUseCase, webViewUrlsUseCase, otterUrlsUseCase, appBaseUrlsUseCase, webUrlsUseCase);
  }
}
