/*
 * Builds the app's dependency-injection graph as a tree of nested components: one application-wide
 * SingletonCImpl, retained and activity components under it, fragment, view and view-with-fragment
 * components under those, a ViewModel component per ViewModel, and service components. A caller
 * starts at builder() and must supply an ApplicationContextModule before build(). SingletonCImpl's
 * initialize() only creates providers, so no object is built until some provider's get() runs.
 * Each child component keeps references to its ancestors and asks them for shared objects, and
 * each SwitchingProvider maps an integer id to one constructor call. Providers wrapped in
 * DoubleCheck hand out one memoized instance, while the rest and every private factory method
 * build a new object per call.
 */
package com.belmemex.mobile;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.maps.MapViewModel;
import com.belmemex.maps.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.maps.ParkMapFragment;
import com.belmemex.maps.poi.PoiCalloutView;
import com.belmemex.maps.poi.PoiCalloutView_MembersInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailFragment;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.analytics.AnalyticsDataAggregator;
import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.auth.AccountAuthenticator;
import com.belmemex.mobile.auth.AuthenticationManager;
import com.belmemex.mobile.auth.AuthenticatorModule;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAccountManagerFactory;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAeadFactory;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideKeysetHandleFactory;
import com.belmemex.mobile.auth.AuthenticatorService;
import com.belmemex.mobile.auth.AuthenticatorService_MembersInjector;
import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.DatabaseModule;
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesCacheDatabaseFactory;
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesSessionDatabaseFactory;
import com.belmemex.mobile.cache.room.SessionDatabase;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.core.base.WebViewActivity;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment_MembersInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursUiModelMapper;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView_MembersInjector;
import com.belmemex.mobile.core.util.DeepLinkMatcher;
import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.crypto.di.CryptoModule;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideAndroidKeyStoreFactory;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyGenParameterSpecFactory;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyPairGeneratorFactory;
import com.belmemex.mobile.data.injection.DataModule;
import com.belmemex.mobile.data.injection.DataModule_ProvidesClearCacheDbCallbackFactory;
import com.belmemex.mobile.data.injection.DataModule_ProvidesSharedPreferencesFactory;
import com.belmemex.mobile.data.mapper.ecomm.AnnualPassEntityMapper;
import com.belmemex.mobile.data.mapper.ecomm.CartItemRemoteMapper;
import com.belmemex.mobile.data.mapper.ecomm.CartResponseMapper;
import com.belmemex.mobile.data.mapper.ecomm.OrderItemEntityMapper;
import com.belmemex.mobile.data.mapper.ecomm.OrderWithItemsMapper;
import com.belmemex.mobile.data.mapper.ecomm.ParkCatalogEntityMapper;
import com.belmemex.mobile.data.mapper.ecomm.cache.AnnualPassRemoteMapper;
import com.belmemex.mobile.data.mapper.ecomm.cache.OrderDetailResponseMapper;
import com.belmemex.mobile.data.mapper.ecomm.cache.ParkCatalogRemoteMapper;
import com.belmemex.mobile.data.mapper.events.GfpDetailsResponseMapper;
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper;
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper;
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper;
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper;
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper;
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper;
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper;
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper;
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper;
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper;
import com.belmemex.mobile.data.mapper.park.ScheduleDataMapper;
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper;
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper;
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper;
import com.belmemex.mobile.data.mapper.poi.PoiAvailabilityResponseMapper;
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper;
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper;
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper;
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper;
import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper;
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper;
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper;
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper;
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepository;
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepositoryV2;
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository;
import com.belmemex.mobile.data.repository.DefaultEcommRepository;
import com.belmemex.mobile.data.repository.DefaultEventsRepository;
import com.belmemex.mobile.data.repository.DefaultParkRepository;
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository;
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository;
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository;
import com.belmemex.mobile.data.repository.DefaultScheduleRepository;
import com.belmemex.mobile.data.repository.DefaultSessionRepository;
import com.belmemex.mobile.data.repository.DefaultUrlRepository;
import com.belmemex.mobile.data.repository.analytics.DefaultSwrveIdentityRepository;
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository;
import com.belmemex.mobile.data.repository.web.DefaultBridgeContextRepository;
import com.belmemex.mobile.debugmenu.DebugMenuActivity;
import com.belmemex.mobile.debugmenu.DebugMenuActivity_MembersInjector;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase;
import com.belmemex.mobile.detail.AccountDetailActivity;
import com.belmemex.mobile.detail.AccountDetailActivity_MembersInjector;
import com.belmemex.mobile.detail.AccountDetailViewModel;
import com.belmemex.mobile.detail.AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser;
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.ecomm.GetOrderHistory;
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog;
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart;
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount;
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois;
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails;
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint;
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois;
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability;
import com.belmemex.mobile.domain.interactor.maps.poi.GetWaitTimeForPoi;
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete;
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation;
import com.belmemex.mobile.domain.interactor.parks.GetParkSchedule;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningOnSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday;
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone;
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen;
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages;
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages;
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.interactor.session.PerformLogout;
import com.belmemex.mobile.domain.interactor.session.PerformSignIn;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie;
import com.belmemex.mobile.domain.interactor.session.account.CreateAccount;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl;
import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlagPrefs;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;
import com.belmemex.mobile.flags.di.FeatureFlagsModule;
import com.belmemex.mobile.flags.di.FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory;
import com.belmemex.mobile.flags.di.HiltWrapper_FeatureFlagsModule;
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.AndroidDebugMenuFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.AndroidDebugMenuFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.DisableNotificationsSkipFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.DisableNotificationsSkipFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.EventAddOnsFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.EventAddOnsFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.MarketingOptInFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.MarketingOptInFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.MobileBuyTabFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.MobileBuyTabFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.MobileFoodOrderingFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.MobileFoodOrderingFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.RestaurantHoursFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.RestaurantHoursFeatureFlag_Factory;
import com.belmemex.mobile.flags.impl.bool.ScheduleApiV2FeatureFlag;
import com.belmemex.mobile.flags.impl.bool.ScheduleApiV2FeatureFlag_Factory;
import com.belmemex.mobile.flags.usecase.GetAllFeatureFlags;
import com.belmemex.mobile.guide.GuideFragment;
import com.belmemex.mobile.guide.GuideFragment_MembersInjector;
import com.belmemex.mobile.guide.GuideViewModel;
import com.belmemex.mobile.guide.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.event.EventDateTimesActivity;
import com.belmemex.mobile.guide.event.EventDateTimesActivity_MembersInjector;
import com.belmemex.mobile.guide.event.EventDetailFragment;
import com.belmemex.mobile.guide.event.EventDetailViewModel;
import com.belmemex.mobile.guide.event.EventDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.list.CategoryListFragment;
import com.belmemex.mobile.guide.list.CategoryListFragment_MembersInjector;
import com.belmemex.mobile.guide.list.CategoryListViewModel;
import com.belmemex.mobile.guide.list.CategoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.schedule.ScheduleFragment;
import com.belmemex.mobile.guide.schedule.ScheduleFragment_MembersInjector;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideApplicationContextFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideDatadogLoggerFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideSwrveConfigFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvidesMainLauncherFactory;
import com.belmemex.mobile.injection.ViewModelKeyModule_ProvideFactory;
import com.belmemex.mobile.launcher.LaunchIntentFactory;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.location.DefaultUserLocationRepository;
import com.belmemex.mobile.location.GetUserLocationInfo;
import com.belmemex.mobile.login.LoginActivity;
import com.belmemex.mobile.login.LoginActivity_MembersInjector;
import com.belmemex.mobile.login.LoginModule;
import com.belmemex.mobile.login.LoginModule_ProvidesLoginLaunchIntentFactoryFactory;
import com.belmemex.mobile.login.LoginModule_ProvidesLoginLauncherFactory;
import com.belmemex.mobile.login.LoginViewModel;
import com.belmemex.mobile.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.my_visit.MyVisitFragment;
import com.belmemex.mobile.my_visit.MyVisitFragment_MembersInjector;
import com.belmemex.mobile.my_visit.MyVisitViewModel;
import com.belmemex.mobile.my_visit.MyVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsFragment;
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsViewModel;
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.my_visit.passes.AddPassFragment;
import com.belmemex.mobile.onboarding.OnboardingViewModel;
import com.belmemex.mobile.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.onboarding.location.LocationRequestFragment;
import com.belmemex.mobile.onboarding.notifications.NotificationsRequestFragment;
import com.belmemex.mobile.onboarding.notifications.NotificationsRequestFragment_MembersInjector;
import com.belmemex.mobile.onboarding.sign_in.SignInRequestFragment;
import com.belmemex.mobile.remote.DirectionsApi;
import com.belmemex.mobile.remote.EcommApi;
import com.belmemex.mobile.remote.EventsApi;
import com.belmemex.mobile.remote.HiltWrapper_NetworkSettings;
import com.belmemex.mobile.remote.NetworkModule;
import com.belmemex.mobile.remote.NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvideSalesChannelInterceptorFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesAvailabilityApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesDirectionsApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesEcommApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesEventsApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesMapboxRetrofitFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesMoshiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesOkHttpClientFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesPOIApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesParkApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesRetrofitFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesScheduleApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesSignInApiFactory;
import com.belmemex.mobile.remote.NetworkSettings;
import com.belmemex.mobile.remote.NetworkSettings_ProvidesLoggingLevelFactory;
import com.belmemex.mobile.remote.ParkApi;
import com.belmemex.mobile.remote.PointOfInterestApi;
import com.belmemex.mobile.remote.SessionApi;
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor;
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor;
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;
import com.belmemex.mobile.remote.mapper.CoralErrorMapper;
import com.belmemex.mobile.remote.v2.AvailabilityApi;
import com.belmemex.mobile.remote.v2.ScheduleApi;
import com.belmemex.mobile.reporting.DatadogSWLogger;
import com.belmemex.mobile.reporting.SWLogger;
import com.belmemex.mobile.scan_barcode.ScanBarcodeActivity;
import com.belmemex.mobile.shop.confirmation.PurchaseConfirmationActivity;
import com.belmemex.mobile.shop.webview.BuyFragment;
import com.belmemex.mobile.shop.webview.BuyFragment_MembersInjector;
import com.belmemex.mobile.shop.webview.BuyViewModel;
import com.belmemex.mobile.shop.webview.BuyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity_MembersInjector;
import com.belmemex.mobile.shop.webview.ShopWebViewModel;
import com.belmemex.mobile.shop.webview.ShopWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.signup.AccountCreationActivity;
import com.belmemex.mobile.signup.AccountCreationActivity_MembersInjector;
import com.belmemex.mobile.signup.AccountCreationViewModel;
import com.belmemex.mobile.signup.AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.squareup.moshi.Moshi;
import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point that holds only the static builder(). The private constructor keeps the class from
 * being instantiated, so every component graph starts from Builder.build().
 */
public final class DaggerBelmeMexDiscoveryGuideApp_HiltComponents_SingletonC {
  private DaggerBelmeMexDiscoveryGuideApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Builders are not shared, so two builds produce two
   * SingletonCImpl graphs, each with its own memoized loggers, databases and repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules that carry instance state. Every other setter only null-checks its
   * argument and drops it, because the providers for those modules are reached through static
   * factory calls that take no module instance.
   */
  public static final class Builder {
    /**
     * Required. build() fails when it is never set, since every provider that takes the
     * application Context reads that Context from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. When left unset, build() substitutes new LoginModule(). It is the only module
     * passed by instance, into the login launcher and launch-intent factories.
     */
    private LoginModule loginModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at this call, so a null module fails here and not
     * later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is null-checked and then discarded, so passing a configured AuthenticatorModule
     * has no effect on the account manager, keyset or Aead providers, which call static factory
     * methods.
     */
    @Deprecated
    public Builder authenticatorModule(AuthenticatorModule authenticatorModule) {
      Preconditions.checkNotNull(authenticatorModule);
      return this;
    }

    /**
     * Same discard behaviour. The key store, key generation spec and key pair generator all come
     * from static CryptoModule factory calls that take no module instance.
     */
    @Deprecated
    public Builder cryptoModule(CryptoModule cryptoModule) {
      Preconditions.checkNotNull(cryptoModule);
      return this;
    }

    /**
     * Discarded after the null check. Shared preferences and the cache-clearing database callback
     * come from static DataModule factories.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Discarded after the null check. Both Room databases are built by static DatabaseModule
     * factories from the application Context.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Discarded after the null check. Retrofit, OkHttp and the API providers reach NetworkModule
     * through static factories or NetworkModule.INSTANCE, never through this argument.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Discarded after the null check. The logging level is read from a static NetworkSettings
     * factory each time okHttpClient() runs.
     */
    @Deprecated
    public Builder networkSettings(NetworkSettings networkSettings) {
      Preconditions.checkNotNull(networkSettings);
      return this;
    }

    /**
     * Discarded after the null check, like the other wrapper-module setters. Passing null still
     * throws NullPointerException.
     */
    @Deprecated
    public Builder hiltWrapper_BuildTypeModule(HiltWrapper_BuildTypeModule hiltWrapper_BuildTypeModule) {
      Preconditions.checkNotNull(hiltWrapper_BuildTypeModule);
      return this;
    }

    /**
     * Discarded after the null check. The thread policy, VM policy, tree and Optimizely providers
     * call static BuildTypeModule factories.
     */
    @Deprecated
    public Builder buildTypeModule(BuildTypeModule buildTypeModule) {
      Preconditions.checkNotNull(buildTypeModule);
      return this;
    }

    /**
     * Discarded after the null check. The builder has no field for this module, so nothing of it
     * reaches the component.
     */
    @Deprecated
    public Builder hiltWrapper_FeatureFlagsModule(
        HiltWrapper_FeatureFlagsModule hiltWrapper_FeatureFlagsModule) {
      Preconditions.checkNotNull(hiltWrapper_FeatureFlagsModule);
      return this;
    }

    /**
     * Discarded after the null check. Feature-flag preferences come from a static
     * FeatureFlagsModule factory that wraps lazy SharedPreferences.
     */
    @Deprecated
    public Builder featureFlagsModule(FeatureFlagsModule featureFlagsModule) {
      Preconditions.checkNotNull(featureFlagsModule);
      return this;
    }

    /**
     * Discarded after the null check. The component's only related output is
     * getDisableFragmentGetContextFix(), which returns an empty set whatever is passed here.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Discarded after the null check. A supplied NetworkSettings wrapper never reaches the
     * logging-level provider.
     */
    @Deprecated
    public Builder hiltWrapper_NetworkSettings(HiltWrapper_NetworkSettings hiltWrapper_NetworkSettings) {
      Preconditions.checkNotNull(hiltWrapper_NetworkSettings);
      return this;
    }

    /**
     * Stores the module so that namedLauncher() and namedLaunchIntentFactory() can hand it to the
     * login factories. A null argument throws NullPointerException here.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Validates and assembles the root component. checkBuilderRequirement throws
     * IllegalStateException when applicationContextModule was never set. A missing loginModule is
     * replaced with a default, so the SingletonCImpl constructor always receives two non-null
     * modules.
     */
    public BelmeMexDiscoveryGuideApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A caller who never calls loginModule() gets a default instance. A caller who passed null
      // has already failed in the setter, so this branch only covers the skipped-setter case.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      return new SingletonCImpl(applicationContextModule, loginModule);
    }
  }

  /**
   * Builder for the innermost component, created by
   * FragmentCImpl.viewWithFragmentComponentBuilder(). It carries the four ancestor components and
   * needs a View before build().
   */
  private static final class ViewWithFragmentCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set only through view(). build() throws while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The View is passed on to the constructor, which keeps only the ancestor components.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views hosted directly by an activity, created by
   * ActivityCImpl.viewComponentBuilder(). It has the same ancestors as ViewWithFragmentCBuilder
   * minus the fragment.
   */
  private static final class ViewCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(View) was skipped, so a ViewCImpl is never built
      // without a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder given to the ViewModel factory by ActivityCImpl. Both a SavedStateHandle and a
   * ViewModelLifecycle must be supplied before build(). The builder links the new component only
   * to the retained and singleton components.
   */
  private static final class ViewModelCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC build() {
      // Both checks run before construction. Missing either value throws IllegalStateException,
      // and no ViewModelCImpl or SwitchingProvider is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(). Each activity component is tied
   * to the retained component it was built from and shares that component's singleton.
   */
  private static final class ActivityCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC build() {
      // The activity is required, but ActivityCImpl keeps only the two ancestor components and not
      // the activity itself.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(). It requires the Fragment and links the
   * new component to its activity, retained and singleton ancestors.
   */
  private static final class FragmentCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Services hang directly off the singleton component, so this builder carries only
   * SingletonCImpl and skips the retained and activity chain.
   */
  private static final class ServiceCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException when service(Service) was never called.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It adds no bindings or injection methods of its own and
   * keeps references to its fragment, activity, retained and singleton ancestors.
   */
  private static final class ViewWithFragmentCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects custom views hosted by an activity. Feature flags are created fresh on every injection
   * and take their evaluator from ActivityCImpl, while the logger comes from the singleton's
   * memoized provider. All views therefore share one SWLogger, but no two share a flag object.
   */
  private static final class ViewCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Flag classes come from a no-argument newInstance(), so their FeatureFlagEvaluator can only
     * be set afterwards through FeatureFlag_MembersInjector. The flag is usable only after this
     * step.
     */
    private AdddBannerCardsFeatureFlag injectAdddBannerCardsFeatureFlag(
        AdddBannerCardsFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, activityCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * Builds a new flag on each call: newInstance(), then evaluator injection. Each call also gets
     * a new FeatureFlagEvaluator from the activity component.
     */
    private AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag() {
      return injectAdddBannerCardsFeatureFlag(AdddBannerCardsFeatureFlag_Factory.newInstance());
    }

    private RestaurantHoursFeatureFlag injectRestaurantHoursFeatureFlag(
        RestaurantHoursFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, activityCImpl.featureFlagEvaluator());
      return instance;
    }

    private RestaurantHoursFeatureFlag restaurantHoursFeatureFlag() {
      return injectRestaurantHoursFeatureFlag(RestaurantHoursFeatureFlag_Factory.newInstance());
    }

    /**
     * Public entry that a PoiCalloutView calls on itself. It forwards to the private helper, which
     * returns the instance, matching the helper pattern used for every type here.
     */
    @Override
    public void injectPoiCalloutView(
        PoiCalloutView poiCalloutView) {
      injectPoiCalloutView2(poiCalloutView);
    }

    @Override
    public void injectRestaurantHoursView(
        RestaurantHoursView restaurantHoursView) {
      injectRestaurantHoursView2(restaurantHoursView);
    }

    /**
     * Only the banner-card flag is injected. PoiCalloutView gets no logger or analytics from this
     * component.
     */
    private PoiCalloutView injectPoiCalloutView2(PoiCalloutView instance) {
      PoiCalloutView_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    /**
     * Injects three members in order: a RestaurantHoursUiModelMapper constructed inline with no
     * dependencies, a fresh restaurant-hours flag, and the singleton SWLogger. Each injection gets
     * a new mapper and a new flag but the same logger.
     */
    private RestaurantHoursView injectRestaurantHoursView2(RestaurantHoursView instance) {
      RestaurantHoursView_MembersInjector.injectUiModelMapper(instance, new RestaurantHoursUiModelMapper());
      RestaurantHoursView_MembersInjector.injectRestaurantHoursFeatureFlag(instance, restaurantHoursFeatureFlag());
      RestaurantHoursView_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Field-injects fragments. Fragments injected through BaseFragment_MembersInjector share a
   * four-step prefix: the singleton AnalyticsSender, the singleton SWLogger, the singleton
   * InteractionHandler, then a new RefreshJwt from the activity component. Type-specific members
   * follow, and flags and URL builders are created per injection.
   */
  private static final class FragmentCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * ParkSelectionFragment gets only the logger. It skips the base-fragment steps, so no
     * analytics sender, interaction handler or token refresh is set on it here.
     */
    private ParkSelectionFragment injectParkSelectionFragment2(
        ParkSelectionFragment instance) {
      ParkSelectionFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      return instance;
    }

    /**
     * Base members first, then a new banner-card flag. The flag's evaluator comes from the
     * activity component, so two fragments in one activity each hold their own flag and evaluator.
     */
    private CategoryListFragment injectCategoryListFragment2(
        CategoryListFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      CategoryListFragment_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    /**
     * Adds the notifications-skip flag after the base members. As with every flag here, the
     * instance is built fresh and then given an evaluator.
     */
    private NotificationsRequestFragment injectNotificationsRequestFragment2(
        NotificationsRequestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      NotificationsRequestFragment_MembersInjector.injectDisableNotificationsSkipFeatureFlag(instance, disableNotificationsSkipFeatureFlag());
      return instance;
    }

    /**
     * Base members, then a Moshi. moshi() asks NetworkModule for one on every call, configured
     * with the shared logger, and nothing caches it here.
     */
    private BuyFragment injectBuyFragment2(BuyFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      BuyFragment_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      return instance;
    }

    /**
     * Same shape as CategoryListFragment: the base members followed by a fresh banner-card flag.
     */
    private GuideFragment injectGuideFragment2(GuideFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      GuideFragment_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    /**
     * Base members, then a WebUrlBuilder. webUrlBuilder() wraps a new BaseUrlPrefs, which obtains
     * SharedPreferences lazily.
     */
    private ScheduleFragment injectScheduleFragment2(ScheduleFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      ScheduleFragment_MembersInjector.injectWebUrlBuilder(instance, webUrlBuilder());
      return instance;
    }

    /**
     * Each call yields an independent WebUrlBuilder. The preferences behind it are fetched only
     * when BaseUrlPrefs first reads them, through DoubleCheck.lazy.
     */
    private WebUrlBuilder webUrlBuilder() {
      return new WebUrlBuilder(singletonCImpl.baseUrlPrefs());
    }

    /**
     * After the base members it receives both a Moshi and a BaseUrlPrefs, each created at
     * injection time.
     */
    private MyVisitFragment injectMyVisitFragment2(MyVisitFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      MyVisitFragment_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      MyVisitFragment_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    /**
     * Only the base members are set. LocationRequestFragment, ParkMapFragment,
     * EventDetailFragment, SignInRequestFragment and PointOfInterestDetailFragment all stop after
     * the token-refresh step.
     */
    private LocationRequestFragment injectLocationRequestFragment2(
        LocationRequestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    private ParkMapFragment injectParkMapFragment2(ParkMapFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    private EventDetailFragment injectEventDetailFragment2(EventDetailFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    private SignInRequestFragment injectSignInRequestFragment2(SignInRequestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    private PointOfInterestDetailFragment injectPointOfInterestDetailFragment2(
        PointOfInterestDetailFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    /**
     * The evaluator comes from activityCImpl.featureFlagEvaluator(), so its active-user lookup
     * goes through the activity component's GetActiveUser factory.
     */
    private DisableNotificationsSkipFeatureFlag injectDisableNotificationsSkipFeatureFlag(
        DisableNotificationsSkipFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, activityCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * Mirrors the view component's helper at fragment scope. Both call the same no-argument
     * factory and inject an activity-level evaluator.
     */
    private AdddBannerCardsFeatureFlag injectAdddBannerCardsFeatureFlag(
        AdddBannerCardsFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, activityCImpl.featureFlagEvaluator());
      return instance;
    }

    private AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag() {
      return injectAdddBannerCardsFeatureFlag(AdddBannerCardsFeatureFlag_Factory.newInstance());
    }

    private DisableNotificationsSkipFeatureFlag disableNotificationsSkipFeatureFlag() {
      return injectDisableNotificationsSkipFeatureFlag(DisableNotificationsSkipFeatureFlag_Factory.newInstance());
    }

    /**
     * Each public inject method is the entry point a fragment calls on itself and forwards to the
     * matching private helper. Adding a member to a fragment means extending that helper, not this
     * method.
     */
    @Override
    public void injectParkMapFragment(ParkMapFragment parkMapFragment) {
      injectParkMapFragment2(parkMapFragment);
    }

    @Override
    public void injectPointOfInterestDetailFragment(
        PointOfInterestDetailFragment pointOfInterestDetailFragment) {
      injectPointOfInterestDetailFragment2(pointOfInterestDetailFragment);
    }

    @Override
    public void injectParkSelectionFragment(
        ParkSelectionFragment parkSelectionFragment) {
      injectParkSelectionFragment2(parkSelectionFragment);
    }

    @Override
    public void injectGuideFragment(GuideFragment guideFragment) {
      injectGuideFragment2(guideFragment);
    }

    @Override
    public void injectEventDetailFragment(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment2(eventDetailFragment);
    }

    @Override
    public void injectCategoryListFragment(
        CategoryListFragment categoryListFragment) {
      injectCategoryListFragment2(categoryListFragment);
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
      injectScheduleFragment2(scheduleFragment);
    }

    @Override
    public void injectMyVisitFragment(MyVisitFragment myVisitFragment) {
      injectMyVisitFragment2(myVisitFragment);
    }

    @Override
    public void injectLocationRequestFragment(
        LocationRequestFragment locationRequestFragment) {
      injectLocationRequestFragment2(locationRequestFragment);
    }

    @Override
    public void injectNotificationsRequestFragment(
        NotificationsRequestFragment notificationsRequestFragment) {
      injectNotificationsRequestFragment2(notificationsRequestFragment);
    }

    @Override
    public void injectSignInRequestFragment(
        SignInRequestFragment signInRequestFragment) {
      injectSignInRequestFragment2(signInRequestFragment);
    }

    @Override
    public void injectBuyFragment(BuyFragment buyFragment) {
      injectBuyFragment2(buyFragment);
    }

    /**
     * Injects nothing. The fragment is left exactly as passed in and receives no members from this
     * component.
     */
    @Override
    public void injectAddPassFragment(AddPassFragment addPassFragment) {
    }

    /**
     * Also injects nothing. No member of MyTicketsFragment is set here.
     */
    @Override
    public void injectMyTicketsFragment(MyTicketsFragment myTicketsFragment) {
    }

    /**
     * Fragments reuse the activity's ViewModel factory source, so a fragment's ViewModels are
     * built from the same key set and the same kind of ViewModelCBuilder chain as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call creates a new builder bound to this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * One component per ViewModel instance. It holds 17 unscoped SwitchingProviders, one per
   * ViewModel class, and exposes them by class name through getHiltViewModelMap(). Every use case
   * and mapper those ViewModels need is built here as a new object, while repositories and loggers
   * come from the singleton.
   */
  private static final class ViewModelCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields are unscoped, so each get() runs the switch again, and calling get() twice
     * on one provider yields two distinct ViewModels.
     */
    private Provider<AccountCreationViewModel> accountCreationViewModelProvider;

    private Provider<AccountDetailViewModel> accountDetailViewModelProvider;

    private Provider<BuyViewModel> buyViewModelProvider;

    private Provider<CategoryListViewModel> categoryListViewModelProvider;

    private Provider<DebugMenuViewModel> debugMenuViewModelProvider;

    private Provider<DiscoveryGuideViewModel> discoveryGuideViewModelProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MyTicketsViewModel> myTicketsViewModelProvider;

    private Provider<MyVisitViewModel> myVisitViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ParkSelectionViewModel> parkSelectionViewModelProvider;

    private Provider<PointOfInterestDetailViewModel> pointOfInterestDetailViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<ShopWebViewModel> shopWebViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers must exist before getHiltViewModelMap() can be called, so initialize runs from
      // the constructor. It only records ids and resolves nothing.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 16 follow the field order and select the matching case in
      // SwitchingProvider.get(). Changing an id here without changing the switch would hand out a
      // different ViewModel class under this key.
      this.accountCreationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.buyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.categoryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.debugMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // This provider is placed in the map twice: once under the DiscoveryGuideViewModel name and
      // once under the MainViewModel name.
      this.discoveryGuideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.eventDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.guideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myTicketsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.myVisitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.parkSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.pointOfInterestDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.shopWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    }

    /**
     * Keys are fully qualified class names; values are the providers cast through raw Provider to
     * Provider<ViewModel>. The expected size is 18 because 17 providers are listed plus a
     * MainViewModel key that reuses discoveryGuideViewModelProvider, so both names build a
     * DiscoveryGuideViewModel. ImmutableMap.build() rejects duplicate keys, so adding a name
     * already present throws IllegalArgumentException.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18)
          .put("com.belmemex.mobile.signup.AccountCreationViewModel", ((Provider) accountCreationViewModelProvider))
          .put("com.belmemex.mobile.detail.AccountDetailViewModel", ((Provider) accountDetailViewModelProvider))
          .put("com.belmemex.mobile.shop.webview.BuyViewModel", ((Provider) buyViewModelProvider))
          .put("com.belmemex.mobile.guide.list.CategoryListViewModel", ((Provider) categoryListViewModelProvider))
          .put("com.belmemex.mobile.debugmenu.DebugMenuViewModel", ((Provider) debugMenuViewModelProvider))
          .put("com.belmemex.mobile.DiscoveryGuideViewModel", ((Provider) discoveryGuideViewModelProvider))
          .put("com.belmemex.mobile.guide.event.EventDetailViewModel", ((Provider) eventDetailViewModelProvider))
          .put("com.belmemex.mobile.guide.GuideViewModel", ((Provider) guideViewModelProvider))
          .put("com.belmemex.mobile.login.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("com.belmemex.maps.MapViewModel", ((Provider) mapViewModelProvider))
          .put("com.belmemex.mobile.my_visit.my_tickets.MyTicketsViewModel", ((Provider) myTicketsViewModelProvider))
          .put("com.belmemex.mobile.my_visit.MyVisitViewModel", ((Provider) myVisitViewModelProvider))
          .put("com.belmemex.mobile.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider))
          .put("com.belmemex.mobile.core.park_selection.ParkSelectionViewModel", ((Provider) parkSelectionViewModelProvider))
          .put("com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel", ((Provider) pointOfInterestDetailViewModelProvider))
          .put("com.belmemex.mobile.guide.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider))
          .put("com.belmemex.mobile.shop.webview.ShopWebViewModel", ((Provider) shopWebViewModelProvider))
          .put("com.belmemex.mobile.core.base.main.MainViewModel", ((Provider) discoveryGuideViewModelProvider))
          .build();
    }

    /**
     * Builds the sign-in use case from the memoized session repository plus two helper chains.
     * isLoggedInWithPasses() creates a new DetermineLoggedInState and GetAnnualPasses, so each
     * PerformSignIn gets its own use-case objects around shared repositories.
     */
    private PerformSignIn performSignIn() {
      return new PerformSignIn(singletonCImpl.defaultSessionRepositoryProvider.get(), isLoggedInWithPasses(), swrveIdentifyUser());
    }

    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private GetActiveUser getActiveUser() {
      return new GetActiveUser(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    /**
     * Pairs a new GetActiveUser with the memoized ecomm repository. ActivityCImpl and
     * SingletonCImpl hold separate private factories of the same name with the same pairing.
     */
    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(getActiveUser(), singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    private IsLoggedInWithPasses isLoggedInWithPasses() {
      return new IsLoggedInWithPasses(determineLoggedInState(), getAnnualPasses());
    }

    /**
     * Wraps DefaultSwrveIdentityRepository, which SingletonCImpl builds anew on each call from a
     * logged-in-state use case, the session repository and lazy preferences.
     */
    private SwrveIdentifyUser swrveIdentifyUser() {
      return new SwrveIdentifyUser(singletonCImpl.defaultSwrveIdentityRepository());
    }

    private CreateAccount createAccount() {
      return new CreateAccount(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    /**
     * Needs a Moshi and the logger. LoginViewModel and AccountCreationViewModel each receive their
     * own CoralErrorMapper.
     */
    private CoralErrorMapper coralErrorMapper() {
      return new CoralErrorMapper(singletonCImpl.moshi(), singletonCImpl.bindSWLoggerProvider.get());
    }

    /**
     * Logout gets its own IsLoggedInWithPasses chain, separate from the one passed to
     * PerformSignIn, even when both are built for the same ViewModel.
     */
    private PerformLogout performLogout() {
      return new PerformLogout(singletonCImpl.defaultSessionRepositoryProvider.get(), isLoggedInWithPasses());
    }

    /**
     * Takes the selected-park-id and park-details use cases from the singleton. Both wrap
     * defaultParkRepositoryProvider.get(), which is not memoized, so each wraps a separately built
     * DefaultParkRepository.
     */
    private GetQualtricsSurveyUrl getQualtricsSurveyUrl() {
      return new GetQualtricsSurveyUrl(singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails());
    }

    /**
     * DefaultBridgeContextRepository is assembled on each call from six singleton-side inputs,
     * including a new RetrieveJwt and a new GetUserLocationInfo.
     */
    private GetBridgeContext getBridgeContext() {
      return new GetBridgeContext(singletonCImpl.defaultBridgeContextRepository());
    }

    /**
     * The availability repository is not behind a provider. SingletonCImpl constructs a new
     * DefaultAvailabilityRepository, with its own POI API and mappers, every time this runs.
     */
    private GetAvailabilityForAllPois getAvailabilityForAllPois() {
      return new GetAvailabilityForAllPois(singletonCImpl.defaultAvailabilityRepository());
    }

    /**
     * The events repository provider (id 8) is unscoped. GetFeaturedEvents,
     * GetEventsHappeningToday and the other event use cases therefore each wrap a different
     * DefaultEventsRepository, all backed by the one memoized CacheDatabase.
     */
    private GetFeaturedEvents getFeaturedEvents() {
      return new GetFeaturedEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetEventsHappeningToday getEventsHappeningToday() {
      return new GetEventsHappeningToday(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetEventsHappeningInNextThirtyDays getEventsHappeningInNextThirtyDays(
        ) {
      return new GetEventsHappeningInNextThirtyDays(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetParkEvents getParkEvents() {
      return new GetParkEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    /**
     * Combines the memoized OptimizelyManager and AnalyticsSender with a per-call GetUniqueUserId,
     * GetActiveUser and FeatureFlagPrefs. The flags built for ViewModels in this component receive
     * this copy.
     */
    private FeatureFlagEvaluator featureFlagEvaluator() {
      return new FeatureFlagEvaluator(singletonCImpl.providesOptimizelyProvider.get(), singletonCImpl.analyticsSenderProvider.get(), singletonCImpl.getUniqueUserId(), getActiveUser(), singletonCImpl.featureFlagPrefs());
    }

    /**
     * Receives its own new evaluator besides the raw OptimizelyManager and prefs, so the debug
     * menu reads flags through the same evaluator type the ViewModels use.
     */
    private GetAllFeatureFlags getAllFeatureFlags() {
      return new GetAllFeatureFlags(singletonCImpl.providesOptimizelyProvider.get(), featureFlagEvaluator(), singletonCImpl.featureFlagPrefs(), singletonCImpl.getUniqueUserId());
    }

    /**
     * The five debug-menu URL use cases each wrap a new BaseUrlPrefs. They share no object with
     * one another apart from the SharedPreferences provider each prefs object reads lazily.
     */
    private GetMapBoxUrlsUseCase getMapBoxUrlsUseCase() {
      return new GetMapBoxUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetWebViewUrlsUseCase getWebViewUrlsUseCase() {
      return new GetWebViewUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetOtterUrlsUseCase getOtterUrlsUseCase() {
      return new GetOtterUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetAppBaseUrlsUseCase getAppBaseUrlsUseCase() {
      return new GetAppBaseUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetWebUrlsUseCase getWebUrlsUseCase() {
      return new GetWebUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetAllParks getAllParks() {
      return new GetAllParks(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private CheckOnboardingComplete checkOnboardingComplete() {
      return new CheckOnboardingComplete(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private SubmitParkSelection submitParkSelection() {
      return new SubmitParkSelection(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    /**
     * DeepLinkMatcher gets a new BaseUrlPrefs, the same kind of source read by the debug-menu URL
     * use cases and by WebUrlBuilder.
     */
    private DeepLinkMatcher deepLinkMatcher() {
      return new DeepLinkMatcher(singletonCImpl.baseUrlPrefs());
    }

    private GetEventAddOns getEventAddOns() {
      return new GetEventAddOns(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetAllPoi getAllPoi() {
      return new GetAllPoi(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    private WebUrlBuilder webUrlBuilder() {
      return new WebUrlBuilder(singletonCImpl.baseUrlPrefs());
    }

    /**
     * Flags in this component take their evaluator from this component's featureFlagEvaluator().
     * ViewModelCImpl has no activity ancestor, so the activity-level evaluator is not reachable
     * from here.
     */
    private EventAddOnsFeatureFlag injectEventAddOnsFeatureFlag(
        EventAddOnsFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private EventAddOnsFeatureFlag eventAddOnsFeatureFlag() {
      return injectEventAddOnsFeatureFlag(EventAddOnsFeatureFlag_Factory.newInstance());
    }

    private EventsSponsorshipCarouselFeatureFlag injectEventsSponsorshipCarouselFeatureFlag(
        EventsSponsorshipCarouselFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private EventsSponsorshipCarouselFeatureFlag eventsSponsorshipCarouselFeatureFlag() {
      return injectEventsSponsorshipCarouselFeatureFlag(EventsSponsorshipCarouselFeatureFlag_Factory.newInstance());
    }

    /**
     * All four promotion use cases wrap the memoized DefaultPromotionsRepository. It is the same
     * instance SingletonCImpl passes to the Swrve embedded-message listener factory.
     */
    private RefreshPromotionalMessages refreshPromotionalMessages() {
      return new RefreshPromotionalMessages(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    private StreamPromotionalMessages streamPromotionalMessages() {
      // Reads from both the promotions repository and a park repository. The park repository is
      // newly built here because its provider is unscoped.
      return new StreamPromotionalMessages(singletonCImpl.defaultPromotionsRepositoryProvider.get(), singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private RecordPromotionSeen recordPromotionSeen() {
      return new RecordPromotionSeen(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    private RecordPromotionClicked recordPromotionClicked() {
      return new RecordPromotionClicked(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    private StreamCartItemCount streamCartItemCount() {
      return new StreamCartItemCount(singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    /**
     * DefaultUrlRepository is created on each call from a logged-in-state check and an
     * annual-passes lookup built on the singleton side.
     */
    private GetMFOUrl getMFOUrl() {
      return new GetMFOUrl(singletonCImpl.defaultUrlRepository());
    }

    private MobileFoodOrderingFeatureFlag injectMobileFoodOrderingFeatureFlag(
        MobileFoodOrderingFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private MobileFoodOrderingFeatureFlag mobileFoodOrderingFeatureFlag() {
      return injectMobileFoodOrderingFeatureFlag(MobileFoodOrderingFeatureFlag_Factory.newInstance());
    }

    private GetFilteredPois getFilteredPois() {
      return new GetFilteredPois(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    private GetFilteredEvents getFilteredEvents() {
      return new GetFilteredEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    /**
     * Directions go through the Mapbox-specific Retrofit chain in SingletonCImpl. That chain uses
     * a different base-URL method and receives no OkHttpClient argument.
     */
    private GetDirectionsToPoint getDirectionsToPoint() {
      return new GetDirectionsToPoint(singletonCImpl.defaultDirectionsRepository());
    }

    private GetOrderHistory getOrderHistory() {
      return new GetOrderHistory(singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    private GetSelectedParkCitySlug getSelectedParkCitySlug() {
      return new GetSelectedParkCitySlug(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private SetOnboardingComplete setOnboardingComplete() {
      return new SetOnboardingComplete(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private GetPoiDetails getPoiDetails() {
      return new GetPoiDetails(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    private GetPoiAvailability getPoiAvailability() {
      return new GetPoiAvailability(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    /**
     * Wait times come from the availability repository, not from the POI repository used by
     * GetPoiAvailability above, so the two use cases read different repositories.
     */
    private GetWaitTimeForPoi getWaitTimeForPoi() {
      return new GetWaitTimeForPoi(singletonCImpl.defaultAvailabilityRepository());
    }

    /**
     * Takes four inputs: park, POI and events repositories plus a new GetSelectedDate. The park
     * repository passed directly and the one inside GetSelectedDate are two separate instances.
     */
    private GetParkSchedule getParkSchedule() {
      return new GetParkSchedule(singletonCImpl.defaultParkRepositoryProvider.get(), singletonCImpl.defaultPointOfInterestRepositoryProvider.get(), singletonCImpl.defaultEventsRepositoryProvider.get(), singletonCImpl.getSelectedDate());
    }

    /**
     * Reads through DefaultScheduleRepository, which SingletonCImpl builds anew on each call with
     * its own ScheduleApi.
     */
    private GetParkScheduleForSelectedDate getParkScheduleForSelectedDate() {
      return new GetParkScheduleForSelectedDate(singletonCImpl.getSelectedDate(), singletonCImpl.defaultScheduleRepository());
    }

    private ScheduleDataMapper scheduleDataMapper() {
      return new ScheduleDataMapper(singletonCImpl.getSelectedDate());
    }

    private GetEventsHappeningOnSelectedDate getEventsHappeningOnSelectedDate(
        ) {
      return new GetEventsHappeningOnSelectedDate(singletonCImpl.defaultEventsRepositoryProvider.get(), singletonCImpl.getSelectedParkId(), singletonCImpl.getSelectedDate());
    }

    /**
     * ScheduleMapper takes V2 availability, events on the selected date, the selected date and the
     * logger. The inputs are freshly built; only the logger and the cache database inside the
     * availability repository are shared.
     */
    private ScheduleMapper scheduleMapper() {
      return new ScheduleMapper(singletonCImpl.defaultAvailabilityRepositoryV2(), getEventsHappeningOnSelectedDate(), singletonCImpl.getSelectedDate(), singletonCImpl.bindSWLoggerProvider.get());
    }

    private SaveSelectedDate saveSelectedDate() {
      return new SaveSelectedDate(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private ScheduleApiV2FeatureFlag injectScheduleApiV2FeatureFlag(
        ScheduleApiV2FeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private ScheduleApiV2FeatureFlag scheduleApiV2FeatureFlag() {
      return injectScheduleApiV2FeatureFlag(ScheduleApiV2FeatureFlag_Factory.newInstance());
    }

    private RetrieveStoredCookie retrieveStoredCookie() {
      return new RetrieveStoredCookie(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private RefreshCart refreshCart() {
      return new RefreshCart(singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    /**
     * One class serves all 17 ViewModel providers. The id chosen at construction selects which
     * constructor get() runs, and the stored component references let each case call back into the
     * private factories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls a ViewModel constructor with freshly built use cases. An unknown id
        // reaches default and throws AssertionError carrying the id, so a mismatched id shows up
        // on the first get().
        switch (id) {
          case 0: // com.belmemex.mobile.signup.AccountCreationViewModel 
          // For example, id 0 builds PerformSignIn, CreateAccount and CoralErrorMapper. An
          // AccountCreationViewModel thus gets two separate session use cases, both over the one
          // memoized DefaultSessionRepository.
          return (T) new AccountCreationViewModel(viewModelCImpl.performSignIn(), viewModelCImpl.createAccount(), viewModelCImpl.coralErrorMapper());

          case 1: // com.belmemex.mobile.detail.AccountDetailViewModel 
          // Id 1 builds AccountDetailViewModel from logged-in state, active user, logout, the
          // selected park id and the survey-URL use case. PerformLogout brings its own
          // IsLoggedInWithPasses chain.
          return (T) new AccountDetailViewModel(viewModelCImpl.determineLoggedInState(), viewModelCImpl.getActiveUser(), viewModelCImpl.performLogout(), singletonCImpl.getSelectedParkId(), viewModelCImpl.getQualtricsSurveyUrl());

          case 2: // com.belmemex.mobile.shop.webview.BuyViewModel 
          return (T) new BuyViewModel(singletonCImpl.baseUrlPrefs(), viewModelCImpl.getBridgeContext());

          case 3: // com.belmemex.mobile.guide.list.CategoryListViewModel 
          // Id 3 receives nine inputs. Four of them are event use cases, each wrapping a
          // separately built events repository.
          return (T) new CategoryListViewModel(singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails(), singletonCImpl.getUniqueUserId(), viewModelCImpl.getAvailabilityForAllPois(), viewModelCImpl.getFeaturedEvents(), viewModelCImpl.getEventsHappeningToday(), viewModelCImpl.getEventsHappeningInNextThirtyDays(), viewModelCImpl.getParkEvents(), singletonCImpl.bindSWLoggerProvider.get());

          case 4: // com.belmemex.mobile.debugmenu.DebugMenuViewModel 
          // Id 4 builds the debug-menu ViewModel from the unique-user-id use case,
          // GetAllFeatureFlags and the five URL use cases.
          return (T) new DebugMenuViewModel(singletonCImpl.getUniqueUserId(), viewModelCImpl.getAllFeatureFlags(), viewModelCImpl.getMapBoxUrlsUseCase(), viewModelCImpl.getWebViewUrlsUseCase(), viewModelCImpl.getOtterUrlsUseCase(), viewModelCImpl.getAppBaseUrlsUseCase(), viewModelCImpl.getWebUrlsUseCase());

          case 5: // com.belmemex.mobile.DiscoveryGuideViewModel 
          // Id 5 serves both the DiscoveryGuideViewModel and the MainViewModel keys. It is the
          // only case handed the Context taken directly from ApplicationContextModule.
          return (T) new DiscoveryGuideViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getAllParks(), viewModelCImpl.getAnnualPasses(), viewModelCImpl.determineLoggedInState(), viewModelCImpl.checkOnboardingComplete(), singletonCImpl.getUniqueUserId(), viewModelCImpl.submitParkSelection(), viewModelCImpl.deepLinkMatcher(), viewModelCImpl.getParkEvents());

          case 6: // com.belmemex.mobile.guide.event.EventDetailViewModel 
          // Id 6 receives two flags, EventAddOns and EventsSponsorshipCarousel, each with its own
          // evaluator from this component.
          return (T) new EventDetailViewModel(singletonCImpl.getSelectedParkId(), viewModelCImpl.getParkEvents(), viewModelCImpl.getEventAddOns(), viewModelCImpl.getAllPoi(), singletonCImpl.bindSWLoggerProvider.get(), viewModelCImpl.webUrlBuilder(), viewModelCImpl.eventAddOnsFeatureFlag(), viewModelCImpl.eventsSponsorshipCarouselFeatureFlag());

          case 7: // com.belmemex.mobile.guide.GuideViewModel 
          // GuideViewModel takes 18 arguments. ParkHoursGuideHeaderMapper is created inline with
          // no dependencies. getAllParks, getAllPoi and getParkEvents each wrap a new repository
          // because those providers are unscoped.
          return (T) new GuideViewModel(viewModelCImpl.getAllParks(), singletonCImpl.getParkDetails(), viewModelCImpl.getAllPoi(), viewModelCImpl.getParkEvents(), viewModelCImpl.submitParkSelection(), singletonCImpl.getSelectedParkId(), viewModelCImpl.refreshPromotionalMessages(), viewModelCImpl.streamPromotionalMessages(), viewModelCImpl.recordPromotionSeen(), viewModelCImpl.recordPromotionClicked(), viewModelCImpl.streamCartItemCount(), viewModelCImpl.determineLoggedInState(), viewModelCImpl.getMFOUrl(), viewModelCImpl.mobileFoodOrderingFeatureFlag(), new ParkHoursGuideHeaderMapper(), viewModelCImpl.swrveIdentifyUser(), singletonCImpl.bindSWLoggerProvider.get(), viewModelCImpl.webUrlBuilder());

          case 8: // com.belmemex.mobile.login.LoginViewModel 
          // Id 8 needs only PerformSignIn and CoralErrorMapper, both fresh.
          return (T) new LoginViewModel(viewModelCImpl.performSignIn(), viewModelCImpl.coralErrorMapper());

          case 9: // com.belmemex.maps.MapViewModel 
          // Id 9 builds the map ViewModel. Its directions use case goes through the Mapbox
          // Retrofit, not the main one.
          return (T) new MapViewModel(singletonCImpl.getParkDetails(), singletonCImpl.getSelectedParkId(), viewModelCImpl.getAllPoi(), viewModelCImpl.getFilteredPois(), viewModelCImpl.getFilteredEvents(), singletonCImpl.getUniqueUserId(), viewModelCImpl.getDirectionsToPoint(), viewModelCImpl.getMFOUrl(), viewModelCImpl.webUrlBuilder());

          case 10: // com.belmemex.mobile.my_visit.my_tickets.MyTicketsViewModel 
          // Id 10 receives GetActiveUser, GetOrderHistory and DetermineLoggedInState, all over
          // memoized repositories.
          return (T) new MyTicketsViewModel(viewModelCImpl.getActiveUser(), viewModelCImpl.getOrderHistory(), viewModelCImpl.determineLoggedInState());

          case 11: // com.belmemex.mobile.my_visit.MyVisitViewModel 
          return (T) new MyVisitViewModel(singletonCImpl.baseUrlPrefs(), viewModelCImpl.getSelectedParkCitySlug(), viewModelCImpl.getBridgeContext(), viewModelCImpl.getQualtricsSurveyUrl(), singletonCImpl.bindSWLoggerProvider.get());

          case 12: // com.belmemex.mobile.onboarding.OnboardingViewModel 
          // Ids 12 and 13 both get SetOnboardingComplete and the memoized AnalyticsSender.
          // Onboarding also reads logged-in state, while park selection reads the park list.
          return (T) new OnboardingViewModel(viewModelCImpl.determineLoggedInState(), singletonCImpl.getSelectedParkId(), viewModelCImpl.setOnboardingComplete(), singletonCImpl.analyticsSenderProvider.get());

          case 13: // com.belmemex.mobile.core.park_selection.ParkSelectionViewModel 
          return (T) new ParkSelectionViewModel(viewModelCImpl.getAllParks(), singletonCImpl.getSelectedParkId(), viewModelCImpl.submitParkSelection(), viewModelCImpl.setOnboardingComplete(), singletonCImpl.analyticsSenderProvider.get());

          case 14: // com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel 
          // GetCurrentDateInZone is constructed inline with no dependencies. The same type is also
          // created inside SingletonCImpl.getParkDate() for the restaurant-hours repository.
          return (T) new PointOfInterestDetailViewModel(viewModelCImpl.getPoiDetails(), singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails(), viewModelCImpl.getPoiAvailability(), singletonCImpl.getUniqueUserId(), viewModelCImpl.getWaitTimeForPoi(), viewModelCImpl.getMFOUrl(), new GetCurrentDateInZone(), viewModelCImpl.webUrlBuilder());

          case 15: // com.belmemex.mobile.guide.schedule.ScheduleViewModel 
          // ScheduleViewModel receives both the GetParkSchedule path with ScheduleDataMapper and
          // the GetParkScheduleForSelectedDate path with ScheduleMapper, together with the
          // ScheduleApiV2 flag and SaveSelectedDate.
          return (T) new ScheduleViewModel(singletonCImpl.getSelectedParkId(), viewModelCImpl.getParkSchedule(), viewModelCImpl.getParkScheduleForSelectedDate(), viewModelCImpl.scheduleDataMapper(), viewModelCImpl.scheduleMapper(), viewModelCImpl.saveSelectedDate(), viewModelCImpl.scheduleApiV2FeatureFlag(), singletonCImpl.bindSWLoggerProvider.get());

          case 16: // com.belmemex.mobile.shop.webview.ShopWebViewModel 
          // The only ViewModel given RetrieveJwt and RetrieveStoredCookie. retrieveJwt comes from
          // SingletonCImpl and the cookie use case is built here; both wrap the memoized session
          // repository.
          return (T) new ShopWebViewModel(singletonCImpl.getSelectedParkId(), singletonCImpl.retrieveJwt(), viewModelCImpl.retrieveStoredCookie(), viewModelCImpl.performLogout(), viewModelCImpl.refreshCart(), viewModelCImpl.getBridgeContext(), viewModelCImpl.webUrlBuilder(), singletonCImpl.bindSWLoggerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of the activity and ViewModel components. Its only binding of its own is the
   * ActivityRetainedLifecycle, memoized so every child that asks for it gets the same object.
   */
  private static final class ActivityRetainedCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single instance per retained component. Without it, each
      // getActivityRetainedLifecycle() call would run the factory method again.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switching provider. Id 0 is the only valid value, and any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects activities and supplies the ViewModel factory inputs for activities and their
   * fragments and views. Activities injected through BaseActivity_MembersInjector get
   * AnalyticsSender, SWLogger and a new RefreshJwt in that order before their own members. This
   * component also owns the featureFlagEvaluator() and refreshJwt() that the fragment and view
   * components call.
   */
  private static final class ActivityCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      return instance;
    }

    /**
     * Each call yields a new RefreshJwt over the memoized session repository. Fragments call this
     * too, so every base fragment and base activity holds its own RefreshJwt.
     */
    private RefreshJwt refreshJwt() {
      return new RefreshJwt(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private ScanBarcodeActivity injectScanBarcodeActivity2(ScanBarcodeActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      return instance;
    }

    /**
     * The shop web view is the only activity given IsLoggedInWithPasses and Moshi, both built
     * fresh after the base members.
     */
    private ShopWebViewActivity injectShopWebViewActivity2(ShopWebViewActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      ShopWebViewActivity_MembersInjector.injectIsLoggedInWithPasses(instance, isLoggedInWithPasses());
      ShopWebViewActivity_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      return instance;
    }

    /**
     * Activity-level copies of the session and pass use cases. They match the ViewModel and
     * singleton factories of the same name but are separate methods, so editing one chain leaves
     * the others unchanged.
     */
    private GetActiveUser getActiveUser() {
      return new GetActiveUser(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(getActiveUser(), singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private IsLoggedInWithPasses isLoggedInWithPasses() {
      return new IsLoggedInWithPasses(determineLoggedInState(), getAnnualPasses());
    }

    /**
     * DebugMenuActivity gets a FeatureFlagPrefs and a BaseUrlPrefs, both new and both reading the
     * same unscoped SharedPreferences provider lazily.
     */
    private DebugMenuActivity injectDebugMenuActivity2(DebugMenuActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      DebugMenuActivity_MembersInjector.injectFeatureFlagPrefs(instance, singletonCImpl.featureFlagPrefs());
      DebugMenuActivity_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(
        PurchaseConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      return instance;
    }

    /**
     * EventDateTimesActivity receives only the logger and none of the base-activity members.
     */
    private EventDateTimesActivity injectEventDateTimesActivity2(EventDateTimesActivity instance) {
      EventDateTimesActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      return instance;
    }

    private AccountDetailActivity injectAccountDetailActivity2(AccountDetailActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      AccountDetailActivity_MembersInjector.injectAndroidDebugMenuFeatureFlag(instance, androidDebugMenuFeatureFlag());
      return instance;
    }

    private AccountCreationActivity injectAccountCreationActivity2(AccountCreationActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      AccountCreationActivity_MembersInjector.injectMarketingOptInFeatureFlag(instance, marketingOptInFeatureFlag());
      return instance;
    }

    /**
     * LoginActivity is handed namedLauncher2(), the main launcher from ApplicationModule, not the
     * login launcher that AuthorizationInterceptor receives.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      LoginActivity_MembersInjector.injectMainLauncher(instance, singletonCImpl.namedLauncher2());
      LoginActivity_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    /**
     * The evaluator behind every flag injected into views, fragments and activities. It is rebuilt
     * on each call, so each flag gets its own GetActiveUser, GetUniqueUserId and FeatureFlagPrefs.
     */
    private FeatureFlagEvaluator featureFlagEvaluator() {
      return new FeatureFlagEvaluator(singletonCImpl.providesOptimizelyProvider.get(), singletonCImpl.analyticsSenderProvider.get(), singletonCImpl.getUniqueUserId(), getActiveUser(), singletonCImpl.featureFlagPrefs());
    }

    private AndroidDebugMenuFeatureFlag injectAndroidDebugMenuFeatureFlag(
        AndroidDebugMenuFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private AndroidDebugMenuFeatureFlag androidDebugMenuFeatureFlag() {
      return injectAndroidDebugMenuFeatureFlag(AndroidDebugMenuFeatureFlag_Factory.newInstance());
    }

    private MarketingOptInFeatureFlag injectMarketingOptInFeatureFlag(
        MarketingOptInFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    private MobileBuyTabFeatureFlag injectMobileBuyTabFeatureFlag(
        MobileBuyTabFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    /**
     * DiscoveryGuideActivity gets the mobile-buy flag plus two memoized repositories, user
     * location and session, which it shares with every other consumer of those providers.
     */
    private DiscoveryGuideActivity injectDiscoveryGuideActivity2(DiscoveryGuideActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      DiscoveryGuideActivity_MembersInjector.injectMobileBuyTabFeatureFlag(instance, mobileBuyTabFeatureFlag());
      DiscoveryGuideActivity_MembersInjector.injectUserLocationRepository(instance, singletonCImpl.defaultUserLocationRepositoryProvider.get());
      DiscoveryGuideActivity_MembersInjector.injectSessionRepository(instance, singletonCImpl.defaultSessionRepositoryProvider.get());
      return instance;
    }

    private MobileBuyTabFeatureFlag mobileBuyTabFeatureFlag() {
      return injectMobileBuyTabFeatureFlag(MobileBuyTabFeatureFlag_Factory.newInstance());
    }

    private MarketingOptInFeatureFlag marketingOptInFeatureFlag() {
      return injectMarketingOptInFeatureFlag(MarketingOptInFeatureFlag_Factory.newInstance());
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectScanBarcodeActivity(ScanBarcodeActivity scanBarcodeActivity) {
      injectScanBarcodeActivity2(scanBarcodeActivity);
    }

    @Override
    public void injectShopWebViewActivity(ShopWebViewActivity shopWebViewActivity) {
      injectShopWebViewActivity2(shopWebViewActivity);
    }

    @Override
    public void injectDebugMenuActivity(DebugMenuActivity debugMenuActivity) {
      injectDebugMenuActivity2(debugMenuActivity);
    }

    @Override
    public void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity purchaseConfirmationActivity) {
      injectPurchaseConfirmationActivity2(purchaseConfirmationActivity);
    }

    @Override
    public void injectEventDateTimesActivity(EventDateTimesActivity eventDateTimesActivity) {
      injectEventDateTimesActivity2(eventDateTimesActivity);
    }

    @Override
    public void injectAccountDetailActivity(AccountDetailActivity accountDetailActivity) {
      injectAccountDetailActivity2(accountDetailActivity);
    }

    @Override
    public void injectAccountCreationActivity(AccountCreationActivity accountCreationActivity) {
      injectAccountCreationActivity2(accountCreationActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectDiscoveryGuideActivity(DiscoveryGuideActivity discoveryGuideActivity) {
      injectDiscoveryGuideActivity2(discoveryGuideActivity);
    }

    /**
     * Pairs the ViewModel keys with a new ViewModelCBuilder. That builder demands a
     * SavedStateHandle and a ViewModelLifecycle before it will build a ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Eighteen keys: one from each ViewModel's KeyModule (17) plus ViewModelKeyModule's key. The
     * count matches the 18 entries of getHiltViewModelMap().
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BuyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopWebViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelKeyModule_ProvideFactory.provide());
    }

    /**
     * Separate accessor that returns another new builder with the same parents as the one passed
     * into getHiltInternalFactoryFactory().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Service component. Its only work is giving AuthenticatorService the memoized
   * AccountAuthenticator.
   */
  private static final class ServiceCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * The authenticator is the singleton's instance, so the service shares one
     * AccountAuthenticator, along with its session repository, AccountManager and Aead, with every
     * other holder.
     */
    private AuthenticatorService injectAuthenticatorService2(AuthenticatorService instance) {
      AuthenticatorService_MembersInjector.injectAuthenticator(instance, singletonCImpl.accountAuthenticatorProvider.get());
      return instance;
    }

    @Override
    public void injectAuthenticatorService(AuthenticatorService authenticatorService) {
      injectAuthenticatorService2(authenticatorService);
    }
  }

  /**
   * Root component holding the modules and every provider field. Scoped objects sit behind
   * DoubleCheck, while OkHttpClient, SharedPreferences and the park, events, POI and
   * restaurant-hours repositories are rebuilt on every get(). Private factory methods build APIs,
   * mappers and use cases on demand and never cache them.
   */
  private static final class SingletonCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.SingletonC {
    /**
     * Source of the application Context for every factory that takes one, read through
     * ApplicationContextModule_ProvideContextFactory each time.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Never null, since Builder.build() supplies a default. Passed to the login launcher and
     * launch-intent factories.
     */
    private final LoginModule loginModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<SwrveEmbeddedListener> provideSwrveEmbeddedMessageListenerProvider;

    private Provider<DefaultPromotionsRepository> defaultPromotionsRepositoryProvider;

    private Provider<DatadogSWLogger> provideDatadogLoggerProvider;

    /**
     * Memoized wrapper over provideDatadogLoggerProvider. All consumers read this one, so the
     * unscoped Datadog factory behind it runs once per component.
     */
    private Provider<SWLogger> bindSWLoggerProvider;

    private Provider<OptimizelyManager> providesOptimizelyProvider;

    /**
     * Starts as an empty DelegateFactory and is filled near the end of initialize(). Its delegate
     * is unscoped, so every get() builds a new DefaultParkRepository.
     */
    private Provider<DefaultParkRepository> defaultParkRepositoryProvider;

    /**
     * Also a DelegateFactory, but filled with a memoized provider, so the cache database is built
     * once even though it is reached through the delegate.
     */
    private Provider<CacheDatabase> providesCacheDatabaseProvider;

    private Provider<DefaultEventsRepository> defaultEventsRepositoryProvider;

    private Provider<SessionDatabase> providesSessionDatabaseProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<KeysetHandle> provideKeysetHandleProvider;

    private Provider<Aead> provideAeadProvider;

    private Provider<DefaultEcommRepository> defaultEcommRepositoryProvider;

    private Provider<SecureAuthCrypto> secureAuthCryptoProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    /**
     * Unscoped. Every consumer here takes it through DoubleCheck.lazy, so each holder fetches its
     * own SharedPreferences once, when first used.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<DefaultUserLocationRepository> defaultUserLocationRepositoryProvider;

    private Provider<DefaultRestaurantHoursRepository> defaultRestaurantHoursRepositoryProvider;

    private Provider<DefaultPointOfInterestRepository> defaultPointOfInterestRepositoryProvider;

    /**
     * Unscoped, and reached only through DoubleCheck.lazy inside namedRetrofit(). Each Retrofit
     * built there gets its own OkHttpClient when its Lazy is first read.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<DefaultSessionRepository> defaultSessionRepositoryProvider;

    private Provider<InteractionHandler> interactionHandlerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<AccountAuthenticator> accountAuthenticatorProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LoginModule loginModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.loginModule = loginModuleParam;
      // Runs from the constructor so every provider field is assigned before any method of this
      // component can be called.
      initialize(applicationContextModuleParam, loginModuleParam);


    }

    /**
     * Creates providers only; no SwitchingProvider.get() runs here. That is why fields can be
     * assigned in an order different from their ids, and why the cycle between the cache database
     * and the park repository can be closed afterwards with setDelegate.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LoginModule loginModuleParam) {
      this.provideSwrveEmbeddedMessageListenerProvider = DoubleCheck.provider(new SwitchingProvider<SwrveEmbeddedListener>(singletonCImpl, 0));
      this.defaultPromotionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPromotionsRepository>(singletonCImpl, 1));
      // Unscoped by itself. The next line wraps it, and consumers use only the wrapped
      // bindSWLoggerProvider.
      this.provideDatadogLoggerProvider = new SwitchingProvider<DatadogSWLogger>(singletonCImpl, 2);
      this.bindSWLoggerProvider = DoubleCheck.provider((Provider) provideDatadogLoggerProvider);
      this.providesOptimizelyProvider = DoubleCheck.provider(new SwitchingProvider<OptimizelyManager>(singletonCImpl, 3));
      this.providesSharedPreferencesProvider = new SwitchingProvider<SharedPreferences>(singletonCImpl, 5);
      this.analyticsSenderProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsSender>(singletonCImpl, 4));
      // The park repository and cache database depend on each other. CacheDatabase (id 7) takes
      // namedCallback(), which holds a lazy park repository, and DefaultParkRepository (id 6)
      // takes the cache database. Empty DelegateFactory placeholders let other providers capture
      // them now; calling get() before setDelegate below throws IllegalStateException.
      this.defaultParkRepositoryProvider = new DelegateFactory<>();
      this.providesCacheDatabaseProvider = new DelegateFactory<>();
      this.defaultEventsRepositoryProvider = new SwitchingProvider<DefaultEventsRepository>(singletonCImpl, 8);
      this.providesSessionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SessionDatabase>(singletonCImpl, 11));
      this.provideAccountManagerProvider = DoubleCheck.provider(new SwitchingProvider<AccountManager>(singletonCImpl, 12));
      this.provideKeysetHandleProvider = DoubleCheck.provider(new SwitchingProvider<KeysetHandle>(singletonCImpl, 14));
      // Aead (id 13) reads provideKeysetHandleProvider inside get(), so the keyset provider must
      // exist before the first Aead request. It is assigned on the line above.
      this.provideAeadProvider = DoubleCheck.provider(new SwitchingProvider<Aead>(singletonCImpl, 13));
      this.defaultEcommRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultEcommRepository>(singletonCImpl, 15));
      this.secureAuthCryptoProvider = DoubleCheck.provider(new SwitchingProvider<SecureAuthCrypto>(singletonCImpl, 16));
      // The session repository (id 10) pulls the session database, AccountManager, Aead through
      // authenticationManager(), the ecomm repository and SecureAuthCrypto. Each of those fields
      // is assigned by the time get() can run.
      this.defaultSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSessionRepository>(singletonCImpl, 10));
      this.defaultUserLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultUserLocationRepository>(singletonCImpl, 17));
      this.providesOkHttpClientProvider = new SwitchingProvider<OkHttpClient>(singletonCImpl, 9);
      this.defaultRestaurantHoursRepositoryProvider = new SwitchingProvider<DefaultRestaurantHoursRepository>(singletonCImpl, 19);
      this.defaultPointOfInterestRepositoryProvider = new SwitchingProvider<DefaultPointOfInterestRepository>(singletonCImpl, 18);
      // Closes the delegate cycle. setDelegate may be called only once per DelegateFactory; a
      // second call throws IllegalStateException.
      DelegateFactory.setDelegate(providesCacheDatabaseProvider, DoubleCheck.provider(new SwitchingProvider<CacheDatabase>(singletonCImpl, 7)));
      // Unlike the cache database above, this delegate is not wrapped in DoubleCheck. Repeated
      // get() calls construct new repositories that all share the one cache database.
      DelegateFactory.setDelegate(defaultParkRepositoryProvider, new SwitchingProvider<DefaultParkRepository>(singletonCImpl, 6));
      this.provideApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 21));
      this.interactionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<InteractionHandler>(singletonCImpl, 20));
      this.accountAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AccountAuthenticator>(singletonCImpl, 22));
    }

    /**
     * Builds a client from the logging level and five interceptors passed in this order:
     * authorization, app version, Datadog tracing, sales channel, location headers. The
     * authorization interceptor resolves the session repository, whose SessionApi needs a Retrofit
     * that refers back to OkHttpClient. namedRetrofit() takes the client through DoubleCheck.lazy,
     * so this loop is not followed during construction and does not recurse.
     */
    private OkHttpClient okHttpClient() {
      return NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(NetworkSettings_ProvidesLoggingLevelFactory.providesLoggingLevel(), authorizationInterceptor(), appVersionInterceptor(), NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory.provideDatadogNetworkTracingInterceptor(), salesChannelInterceptor(), locationHeadersInterceptor());
    }

    /**
     * Nothing is cached here. Every call asks NetworkModule for a Moshi configured with the shared
     * logger.
     */
    private Moshi moshi() {
      return NetworkModule_ProvidesMoshiFactory.providesMoshi(bindSWLoggerProvider.get());
    }

    /**
     * Needs the memoized session repository, logger and SecureAuthCrypto, plus the login launcher
     * from namedLauncher().
     */
    private AuthorizationInterceptor authorizationInterceptor() {
      return new AuthorizationInterceptor(defaultSessionRepositoryProvider.get(), bindSWLoggerProvider.get(), secureAuthCryptoProvider.get(), namedLauncher());
    }

    /**
     * Login launcher from the LoginModule factory and the application Context. namedLauncher2()
     * yields the main launcher instead.
     */
    private Launcher namedLauncher() {
      return LoginModule_ProvidesLoginLauncherFactory.providesLoginLauncher(loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AppVersionInterceptor appVersionInterceptor() {
      return new AppVersionInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The sales-channel header comes from GetNativeSalesChannelForCurrentPark over a park
     * repository. Building any OkHttpClient therefore also builds a new DefaultParkRepository and,
     * through its ParkApi, another Retrofit.
     */
    private SalesChannelInterceptor salesChannelInterceptor() {
      return NetworkModule_ProvideSalesChannelInterceptorFactory.provideSalesChannelInterceptor(getNativeSalesChannelForCurrentPark());
    }

    private GetNativeSalesChannelForCurrentPark getNativeSalesChannelForCurrentPark() {
      return new GetNativeSalesChannelForCurrentPark(defaultParkRepositoryProvider.get());
    }

    private LocationHeadersInterceptor locationHeadersInterceptor() {
      return new LocationHeadersInterceptor(defaultUserLocationRepositoryProvider.get());
    }

    private GetSelectedParkId getSelectedParkId() {
      return new GetSelectedParkId(defaultParkRepositoryProvider.get());
    }

    private GetParkDetails getParkDetails() {
      return new GetParkDetails(defaultParkRepositoryProvider.get());
    }

    private EventsApi eventsApi() {
      return NetworkModule_ProvidesEventsApiFactory.providesEventsApi(namedRetrofit());
    }

    /**
     * Main API Retrofit: base URL from namedHttpUrl(), a lazy OkHttpClient and a Moshi. Every API
     * accessor calls this anew, so each API object has its own Retrofit, built from the base URL
     * computed at that moment.
     */
    private Retrofit namedRetrofit() {
      return NetworkModule_ProvidesRetrofitFactory.providesRetrofit(namedHttpUrl(), DoubleCheck.lazy(providesOkHttpClientProvider), moshi());
    }

    /**
     * Obtains the base URL through NetworkModule.INSTANCE with a new BaseUrlPrefs each time.
     * namedHttpUrl2() does the same for the Mapbox URL.
     */
    private HttpUrl namedHttpUrl() {
      return NetworkModule.INSTANCE.providesBaseUrl(baseUrlPrefs());
    }

    /**
     * SharedPreferences are fetched lazily, so creating a BaseUrlPrefs does not touch preferences
     * until one of its values is first read.
     */
    private BaseUrlPrefs baseUrlPrefs() {
      return new BaseUrlPrefs(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    private GetParkCatalog getParkCatalog() {
      return new GetParkCatalog(defaultEcommRepositoryProvider.get());
    }

    private ParkEventResponseMapper parkEventResponseMapper() {
      return new ParkEventResponseMapper(moshi());
    }

    /**
     * Event entity mapping takes the selected date and base-URL prefs besides Moshi.
     * DefaultEventsRepository therefore also reaches a park repository, through GetSelectedDate.
     */
    private ParkEventEntityMapper parkEventEntityMapper() {
      return new ParkEventEntityMapper(moshi(), getSelectedDate(), baseUrlPrefs());
    }

    private GetSelectedDate getSelectedDate() {
      return new GetSelectedDate(defaultParkRepositoryProvider.get());
    }

    private ShowTimeResponseMapper showTimeResponseMapper() {
      return new ShowTimeResponseMapper();
    }

    private PointOfInterestApi pointOfInterestApi() {
      return NetworkModule_ProvidesPOIApiFactory.providesPOIApi(namedRetrofit());
    }

    private PoiAvailabilityResponseMapper poiAvailabilityResponseMapper() {
      return new PoiAvailabilityResponseMapper(moshi(), showTimeResponseMapper());
    }

    private ParkAvailabilityResponseMapper parkAvailabilityResponseMapper() {
      return new ParkAvailabilityResponseMapper(moshi(), showTimeResponseMapper());
    }

    /**
     * Database callback holding lazy handles to five repositories: park, events, POI, ecomm and
     * restaurant hours. CacheDatabase is built with this callback while four of those repositories
     * need CacheDatabase themselves. An eager get() would re-enter the cache database provider
     * while it is still being built.
     */
    private RoomDatabase.Callback namedCallback() {
      return DataModule_ProvidesClearCacheDbCallbackFactory.providesClearCacheDbCallback(DoubleCheck.lazy((Provider) defaultParkRepositoryProvider), DoubleCheck.lazy((Provider) defaultEventsRepositoryProvider), DoubleCheck.lazy((Provider) defaultPointOfInterestRepositoryProvider), DoubleCheck.lazy((Provider) defaultEcommRepositoryProvider), DoubleCheck.lazy((Provider) defaultRestaurantHoursRepositoryProvider));
    }

    private ParkApi parkApi() {
      return NetworkModule_ProvidesParkApiFactory.providesParkApi(namedRetrofit());
    }

    private ParkDetailEntityMapper parkDetailEntityMapper() {
      return new ParkDetailEntityMapper(moshi(), new CoordinateEntityMapper());
    }

    private ParkDetailResponseMapper parkDetailResponseMapper() {
      return new ParkDetailResponseMapper(moshi(), new CoordinateResponseMapper());
    }

    /**
     * The aggregator gets the application Context, a park-for-location use case and the logger. It
     * is built for the app injection and not memoized.
     */
    private AnalyticsDataAggregator analyticsDataAggregator() {
      return new AnalyticsDataAggregator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getParkForLocation(), bindSWLoggerProvider.get());
    }

    private GetParkForLocation getParkForLocation() {
      return new GetParkForLocation(defaultParkRepositoryProvider.get());
    }

    /**
     * Feature-flag preferences come from a static factory wrapping lazy SharedPreferences. The
     * factory is called anew on each request, and no result is cached here.
     */
    private FeatureFlagPrefs featureFlagPrefs() {
      return FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory.providesFeatureFlagPrefs$flags_sesameplaceProductionRelease(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    /**
     * Main-screen launcher from ApplicationModule, used only for LoginActivity's injection.
     */
    private Launcher namedLauncher2() {
      return ApplicationModule_Companion_ProvidesMainLauncherFactory.providesMainLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Combines the memoized AccountManager and Aead with the logger. It is called when
     * DefaultSessionRepository is constructed, which happens once because that provider is
     * memoized.
     */
    private AuthenticationManager authenticationManager() {
      return new AuthenticationManager(provideAccountManagerProvider.get(), provideAeadProvider.get(), bindSWLoggerProvider.get());
    }

    private SessionApi sessionApi() {
      return NetworkModule_ProvidesSignInApiFactory.providesSignInApi(namedRetrofit());
    }

    private EcommApi ecommApi() {
      return NetworkModule_ProvidesEcommApiFactory.providesEcommApi(namedRetrofit());
    }

    private OrderWithItemsMapper orderWithItemsMapper() {
      return new OrderWithItemsMapper(new OrderItemEntityMapper());
    }

    private AnnualPassRemoteMapper annualPassRemoteMapper() {
      return new AnnualPassRemoteMapper(moshi());
    }

    private AnnualPassEntityMapper annualPassEntityMapper() {
      return new AnnualPassEntityMapper(moshi());
    }

    private CartResponseMapper cartResponseMapper() {
      return new CartResponseMapper(new CartItemRemoteMapper());
    }

    /**
     * Key pair generator created from a fresh KeyGenParameterSpec. SecureAuthCrypto (id 16)
     * receives it along with the Android key store and lazy preferences.
     */
    private KeyPairGenerator keyPairGenerator() {
      return CryptoModule_ProvideKeyPairGeneratorFactory.provideKeyPairGenerator(CryptoModule_ProvideKeyGenParameterSpecFactory.provideKeyGenParameterSpec());
    }

    /**
     * Combines GetParkDetails with the zone-aware current-date helper. The result is passed to
     * DefaultRestaurantHoursRepository.
     */
    private GetParkDate getParkDate() {
      return new GetParkDate(getParkDetails(), new GetCurrentDateInZone());
    }

    private RestaurantHoursEntityMapper restaurantHoursEntityMapper() {
      return new RestaurantHoursEntityMapper(bindSWLoggerProvider.get());
    }

    private GetUniqueUserId getUniqueUserId() {
      return new GetUniqueUserId(defaultUserRepository());
    }

    /**
     * User repository backed by lazy SharedPreferences. GetUniqueUserId wraps a new one per call,
     * and AnalyticsSender, the feature-flag evaluators and several ViewModels all reach it that
     * way.
     */
    private DefaultUserRepository defaultUserRepository() {
      return new DefaultUserRepository(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    private RetrieveJwt retrieveJwt() {
      return new RetrieveJwt(defaultSessionRepositoryProvider.get());
    }

    private GetActiveUser getActiveUser() {
      return new GetActiveUser(defaultSessionRepositoryProvider.get());
    }

    private GetUserLocationInfo getUserLocationInfo() {
      return new GetUserLocationInfo(defaultUserLocationRepositoryProvider.get());
    }

    private DefaultBridgeContextRepository defaultBridgeContextRepository() {
      return new DefaultBridgeContextRepository(retrieveJwt(), getSelectedParkId(), getUniqueUserId(), getActiveUser(), analyticsSenderProvider.get(), getUserLocationInfo());
    }

    /**
     * Built fresh on each call. Among its inputs, only the cache database is memoized; the park
     * lookup, POI API and mappers are all new.
     */
    private DefaultAvailabilityRepository defaultAvailabilityRepository() {
      return new DefaultAvailabilityRepository(providesCacheDatabaseProvider.get(), getSelectedParkId(), pointOfInterestApi(), parkAvailabilityResponseMapper(), new PoiAvailabilityEntityMapper(moshi()));
    }

    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(getActiveUser(), defaultEcommRepositoryProvider.get());
    }

    private DefaultUrlRepository defaultUrlRepository() {
      return new DefaultUrlRepository(determineLoggedInState(), getAnnualPasses());
    }

    private DirectionsApi directionsApi() {
      return NetworkModule_ProvidesDirectionsApiFactory.providesDirectionsApi(namedRetrofit2());
    }

    /**
     * Mapbox Retrofit. Unlike namedRetrofit(), it receives no OkHttpClient argument, only the
     * Mapbox base URL and a Moshi.
     */
    private Retrofit namedRetrofit2() {
      return NetworkModule_ProvidesMapboxRetrofitFactory.providesMapboxRetrofit(namedHttpUrl2(), moshi());
    }

    private HttpUrl namedHttpUrl2() {
      return NetworkModule.INSTANCE.providesMapboxUrl(baseUrlPrefs());
    }

    private DefaultDirectionsRepository defaultDirectionsRepository() {
      return new DefaultDirectionsRepository(directionsApi(), new DirectionsResponseMapper());
    }

    private ScheduleApi scheduleApi() {
      return NetworkModule_ProvidesScheduleApiFactory.providesScheduleApi(namedRetrofit());
    }

    private ScheduleItemRemoteMapper scheduleItemRemoteMapper() {
      return new ScheduleItemRemoteMapper(bindSWLoggerProvider.get());
    }

    private ScheduleItemEntityMapper scheduleItemEntityMapper() {
      return new ScheduleItemEntityMapper(bindSWLoggerProvider.get());
    }

    /**
     * Schedule repository built anew on each call, with its own ScheduleApi, lazy preferences,
     * park lookups, mappers and the shared logger.
     */
    private DefaultScheduleRepository defaultScheduleRepository() {
      return new DefaultScheduleRepository(providesCacheDatabaseProvider.get(), scheduleApi(), DoubleCheck.lazy(providesSharedPreferencesProvider), getSelectedParkId(), getParkDetails(), scheduleItemRemoteMapper(), scheduleItemEntityMapper(), bindSWLoggerProvider.get());
    }

    private AvailabilityApi availabilityApi() {
      return NetworkModule_ProvidesAvailabilityApiFactory.providesAvailabilityApi(namedRetrofit());
    }

    private AvailabilityIndexRemoteMapper availabilityIndexRemoteMapper() {
      return new AvailabilityIndexRemoteMapper(bindSWLoggerProvider.get());
    }

    private AvailabilityIndexEntityMapper availabilityIndexEntityMapper() {
      return new AvailabilityIndexEntityMapper(bindSWLoggerProvider.get());
    }

    /**
     * V2 availability repository built anew on each call. It shares the cache database and logger,
     * and everything else is new.
     */
    private DefaultAvailabilityRepositoryV2 defaultAvailabilityRepositoryV2() {
      return new DefaultAvailabilityRepositoryV2(providesCacheDatabaseProvider.get(), availabilityApi(), DoubleCheck.lazy(providesSharedPreferencesProvider), getSelectedParkId(), availabilityIndexRemoteMapper(), availabilityIndexEntityMapper(), getSelectedDate(), bindSWLoggerProvider.get());
    }

    /**
     * Swrve identity repository combining logged-in state, the session repository and lazy
     * preferences. Each SwrveIdentifyUser wraps a new one.
     */
    private DefaultSwrveIdentityRepository defaultSwrveIdentityRepository() {
      return new DefaultSwrveIdentityRepository(determineLoggedInState(), defaultSessionRepositoryProvider.get(), DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(defaultSessionRepositoryProvider.get());
    }

    /**
     * Launch-intent factory from LoginModule, used only by AccountAuthenticator (id 22).
     */
    private LaunchIntentFactory namedLaunchIntentFactory() {
      return LoginModule_ProvidesLoginLaunchIntentFactoryFactory.providesLoginLaunchIntentFactory(loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Called by the application object on itself. It forwards to the private helper that sets nine
     * members.
     */
    @Override
    public void injectBelmeMexDiscoveryGuideApp(BelmeMexDiscoveryGuideApp app) {
      injectBelmeMexDiscoveryGuideApp2(app);
    }

    private SwrveEmbeddedMessageMapper swrveEmbeddedMessageMapper() {
      return new SwrveEmbeddedMessageMapper(moshi());
    }

    /**
     * The Swrve configuration needs the memoized embedded-message listener, which wraps the
     * memoized promotions repository. Requesting the config therefore creates both on first use.
     */
    private SwrveConfig swrveConfig() {
      return ApplicationModule_Companion_ProvideSwrveConfigFactory.provideSwrveConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSwrveEmbeddedMessageListenerProvider.get());
    }

    /**
     * Sets members in this order: thread policy, VM policy, tree, Swrve config, Optimizely,
     * analytics sender, analytics aggregator, logger and unique-user-id use case. The logger
     * exists well before injectSwLogger runs: swrveConfig() reaches it through the listener, the
     * promotions repository, SwrveEmbeddedMessageMapper and moshi().
     */
    private BelmeMexDiscoveryGuideApp injectBelmeMexDiscoveryGuideApp2(BelmeMexDiscoveryGuideApp instance) {
      BelmeMexDiscoveryGuideApp_MembersInjector.injectThreadPolicy(instance, BuildTypeModule_ProvidesThreadPolicyFactory.providesThreadPolicy());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectVmPolicy(instance, BuildTypeModule_ProvidesVmPolicyFactory.providesVmPolicy());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectTree(instance, BuildTypeModule_ProvidesTreeFactory.providesTree());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectSwrveConfig(instance, swrveConfig());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectOptimizelyManager(instance, providesOptimizelyProvider.get());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectAnalyticsDataAggregator(instance, analyticsDataAggregator());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectSwLogger(instance, bindSWLoggerProvider.get());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectGetUniqueUserId(instance, getUniqueUserId());
      return instance;
    }

    /**
     * Empty set: no binding contributes a value here, so the fragment-context behaviour keeps the
     * library default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call starts a new ActivityRetainedCImpl chain through a builder that needs no input.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Dispatches ids 0 to 22 to the singleton's bindings. initialize() wraps some ids in
     * DoubleCheck and hands others out raw, so whether an id yields a shared instance depends on
     * that wrapping, not on this switch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.swrve.sdk.messaging.SwrveEmbeddedListener 
          // Id 0 reads the memoized promotions repository (id 1), so the listener and the
          // promotion use cases in ViewModelCImpl work with one DefaultPromotionsRepository.
          return (T) ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory.provideSwrveEmbeddedMessageListener(singletonCImpl.defaultPromotionsRepositoryProvider.get(), singletonCImpl.swrveEmbeddedMessageMapper());

          case 1: // com.belmemex.mobile.data.repository.DefaultPromotionsRepository 
          return (T) new DefaultPromotionsRepository(singletonCImpl.swrveEmbeddedMessageMapper());

          case 2: // com.belmemex.mobile.reporting.DatadogSWLogger 
          // Id 2 is unscoped on its own but is read only through bindSWLoggerProvider, which
          // memoizes it.
          return (T) ApplicationModule_Companion_ProvideDatadogLoggerFactory.provideDatadogLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.optimizely.ab.android.sdk.OptimizelyManager 
          // Id 3 is memoized, so the app object and every FeatureFlagEvaluator share one
          // OptimizelyManager built from the application Context.
          return (T) BuildTypeModule_ProvidesOptimizelyFactory.providesOptimizely(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.belmemex.mobile.analytics.AnalyticsSender 
          // Id 4 calls getUniqueUserId(), which builds a DefaultUserRepository over lazy
          // preferences, and then the logger. The sender is memoized, so this runs once.
          return (T) new AnalyticsSender(singletonCImpl.getUniqueUserId(), singletonCImpl.bindSWLoggerProvider.get());

          case 5: // android.content.SharedPreferences 
          return (T) DataModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.belmemex.mobile.data.repository.DefaultParkRepository 
          // Id 6 reaches the cache database through the delegate set in initialize(). Asking for a
          // park repository creates CacheDatabase if it does not exist yet, plus a ParkApi with
          // its own Retrofit.
          return (T) new DefaultParkRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.parkApi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), new ParkEntityMapper(), new ParkResponseMapper(), singletonCImpl.parkDetailEntityMapper(), singletonCImpl.parkDetailResponseMapper(), singletonCImpl.moshi());

          case 7: // com.belmemex.mobile.cache.room.CacheDatabase 
          // Id 7 passes namedCallback(). Its lazy repository handles are what let this database be
          // built before any of those repositories.
          return (T) DatabaseModule_ProvidesCacheDatabaseFactory.providesCacheDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.namedCallback());

          case 8: // com.belmemex.mobile.data.repository.DefaultEventsRepository 
          return (T) new DefaultEventsRepository(singletonCImpl.providesCacheDatabaseProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.eventsApi(), singletonCImpl.getParkCatalog(), singletonCImpl.parkEventResponseMapper(), new GfpDetailsResponseMapper(), singletonCImpl.parkEventEntityMapper(), singletonCImpl.baseUrlPrefs());

          case 9: // okhttp3.OkHttpClient 
          // Id 9 delegates to okHttpClient(). It is unscoped, so every Lazy built from this
          // provider yields a separate client with separate interceptors.
          return (T) singletonCImpl.okHttpClient();

          case 10: // com.belmemex.mobile.data.repository.DefaultSessionRepository 
          // Id 10 resolves the ecomm repository (id 15) and SecureAuthCrypto (id 16) during
          // construction. The first session-repository request therefore also creates both, plus
          // AccountManager, Aead and KeysetHandle through authenticationManager().
          return (T) new DefaultSessionRepository(singletonCImpl.providesSessionDatabaseProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.sessionApi(), new AccountCreationMapper(), new AccountDetailsResponseMapper(), new AccountDetailEntityMapper(), singletonCImpl.authenticationManager(), singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.defaultEcommRepositoryProvider.get(), singletonCImpl.secureAuthCryptoProvider.get(), singletonCImpl.bindSWLoggerProvider.get());

          case 11: // com.belmemex.mobile.cache.room.SessionDatabase 
          return (T) DatabaseModule_ProvidesSessionDatabaseFactory.providesSessionDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // android.accounts.AccountManager 
          return (T) AuthenticatorModule_ProvideAccountManagerFactory.provideAccountManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.google.crypto.tink.Aead 
          // Id 13 needs the keyset handle first. KeysetHandle (id 14) comes from the application
          // Context and is memoized, so the Aead is bound to that one keyset.
          return (T) AuthenticatorModule_ProvideAeadFactory.provideAead(singletonCImpl.provideKeysetHandleProvider.get());

          case 14: // com.google.crypto.tink.KeysetHandle 
          return (T) AuthenticatorModule_ProvideKeysetHandleFactory.provideKeysetHandle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.belmemex.mobile.data.repository.DefaultEcommRepository 
          // Id 15 takes both the session and cache databases, a new EcommApi and seven mappers,
          // three of them created inline.
          return (T) new DefaultEcommRepository(DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.providesSessionDatabaseProvider.get(), singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.ecommApi(), new OrderDetailResponseMapper(), singletonCImpl.orderWithItemsMapper(), singletonCImpl.annualPassRemoteMapper(), singletonCImpl.annualPassEntityMapper(), new ParkCatalogRemoteMapper(), new ParkCatalogEntityMapper(), singletonCImpl.cartResponseMapper());

          case 16: // com.belmemex.mobile.crypto.SecureAuthCrypto 
          // Id 16 needs the Android key store, a key pair generator built from a fresh spec, a
          // Moshi and lazy preferences.
          return (T) new SecureAuthCrypto(CryptoModule_ProvideAndroidKeyStoreFactory.provideAndroidKeyStore(), singletonCImpl.keyPairGenerator(), singletonCImpl.moshi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider));

          case 17: // com.belmemex.mobile.location.DefaultUserLocationRepository 
          // Id 17 reads the park id and details through use cases over new park repositories. It
          // is memoized, so DiscoveryGuideActivity, LocationHeadersInterceptor and
          // GetUserLocationInfo share one location repository.
          return (T) new DefaultUserLocationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails());

          case 18: // com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository 
          // Id 18 is unscoped and asks for the restaurant-hours repository (id 19, also unscoped).
          // Each POI repository therefore owns a private restaurant-hours repository, and both
          // share the cache database.
          return (T) new DefaultPointOfInterestRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.pointOfInterestApi(), singletonCImpl.defaultRestaurantHoursRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), new PointOfInterestEntityMapper(singletonCImpl.moshi(), new CoordinateEntityMapper()), new PointOfInterestResponseMapper(new CoordinateResponseMapper(), singletonCImpl.moshi()), singletonCImpl.poiAvailabilityResponseMapper(), singletonCImpl.parkAvailabilityResponseMapper(), new PoiAvailabilityEntityMapper(singletonCImpl.moshi()), singletonCImpl.bindSWLoggerProvider.get());

          case 19: // com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository 
          return (T) new DefaultRestaurantHoursRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.pointOfInterestApi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.getParkDate(), new RestaurantHoursRemoteMapper(), singletonCImpl.restaurantHoursEntityMapper());

          case 20: // com.belmemex.mobile.analytics.interactions.InteractionHandler 
          // Id 20 uses the memoized Context from id 21 instead of the module Context that most
          // other cases read directly.
          return (T) new InteractionHandler(singletonCImpl.provideApplicationContextProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.bindSWLoggerProvider.get());

          case 21: // android.content.Context 
          // Id 21 passes the module's Context through ApplicationModule's provider, and
          // initialize() memoizes the result.
          return (T) ApplicationModule_Companion_ProvideApplicationContextFactory.provideApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.belmemex.mobile.auth.AccountAuthenticator 
          // Id 22 combines the memoized session repository, AccountManager and Aead with a new
          // login launch-intent factory.
          return (T) new AccountAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.defaultSessionRepositoryProvider.get(), singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.provideAeadProvider.get(), singletonCImpl.bindSWLoggerProvider.get(), singletonCImpl.namedLaunchIntentFactory());

          // Unknown ids fail at once with AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds retained components. It takes no input, so build() cannot fail, and each call returns a
   * new ActivityRetainedCImpl over the same singleton.
   */
  private static final class ActivityRetainedCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
