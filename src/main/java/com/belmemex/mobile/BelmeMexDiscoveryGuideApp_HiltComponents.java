/*
 * Declares the Dagger component tree that Hilt uses to supply dependencies to the application, its
 * activities, fragments, views, view models and the authenticator service, and Dagger implements
 * each abstract class from its annotations. SingletonC is the root, and each level installs the
 * builder modules of the level below: SingletonC → ActivityRetainedC and ServiceC,
 * ActivityRetainedC → ActivityC and ViewModelC, ActivityC → FragmentC and ViewC, FragmentC →
 * ViewWithFragmentC. A child sees every binding of its ancestors, but not those of its siblings.
 * The entry-point interfaces a component implements let Hilt's component managers fetch a child's
 * builder from a parent instance, so parents are always built before their children.
 */
package com.belmemex.mobile;

import com.belmemex.maps.MapViewModel_HiltModules;
import com.belmemex.maps.ParkMapFragment_GeneratedInjector;
import com.belmemex.maps.poi.PoiCalloutView_GeneratedInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailFragment_GeneratedInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel_HiltModules;
import com.belmemex.mobile.auth.AuthenticatorModule;
import com.belmemex.mobile.auth.AuthenticatorService_GeneratedInjector;
import com.belmemex.mobile.cache.room.DatabaseModule;
import com.belmemex.mobile.core.base.WebViewActivity_GeneratedInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment_GeneratedInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel_HiltModules;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView_GeneratedInjector;
import com.belmemex.mobile.crypto.di.CryptoModule;
import com.belmemex.mobile.data.injection.DataBindings;
import com.belmemex.mobile.data.injection.DataModule;
import com.belmemex.mobile.debugmenu.DebugMenuActivity_GeneratedInjector;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel_HiltModules;
import com.belmemex.mobile.detail.AccountDetailActivity_GeneratedInjector;
import com.belmemex.mobile.detail.AccountDetailViewModel_HiltModules;
import com.belmemex.mobile.flags.di.HiltWrapper_FeatureFlagsModule;
import com.belmemex.mobile.guide.GuideFragment_GeneratedInjector;
import com.belmemex.mobile.guide.GuideViewModel_HiltModules;
import com.belmemex.mobile.guide.event.EventDateTimesActivity_GeneratedInjector;
import com.belmemex.mobile.guide.event.EventDetailFragment_GeneratedInjector;
import com.belmemex.mobile.guide.event.EventDetailViewModel_HiltModules;
import com.belmemex.mobile.guide.list.CategoryListFragment_GeneratedInjector;
import com.belmemex.mobile.guide.list.CategoryListViewModel_HiltModules;
import com.belmemex.mobile.guide.schedule.ScheduleFragment_GeneratedInjector;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel_HiltModules;
import com.belmemex.mobile.injection.ApplicationModule;
import com.belmemex.mobile.injection.ViewModelDataBindings;
import com.belmemex.mobile.injection.ViewModelKeyModule;
import com.belmemex.mobile.login.LoginActivity_GeneratedInjector;
import com.belmemex.mobile.login.LoginModule;
import com.belmemex.mobile.login.LoginViewModel_HiltModules;
import com.belmemex.mobile.my_visit.MyVisitFragment_GeneratedInjector;
import com.belmemex.mobile.my_visit.MyVisitViewModel_HiltModules;
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsFragment_GeneratedInjector;
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsViewModel_HiltModules;
import com.belmemex.mobile.my_visit.passes.AddPassFragment_GeneratedInjector;
import com.belmemex.mobile.onboarding.OnboardingViewModel_HiltModules;
import com.belmemex.mobile.onboarding.location.LocationRequestFragment_GeneratedInjector;
import com.belmemex.mobile.onboarding.notifications.NotificationsRequestFragment_GeneratedInjector;
import com.belmemex.mobile.onboarding.sign_in.SignInRequestFragment_GeneratedInjector;
import com.belmemex.mobile.remote.HiltWrapper_NetworkSettings;
import com.belmemex.mobile.remote.NetworkModule;
import com.belmemex.mobile.scan_barcode.ScanBarcodeActivity_GeneratedInjector;
import com.belmemex.mobile.shop.confirmation.PurchaseConfirmationActivity_GeneratedInjector;
import com.belmemex.mobile.shop.webview.BuyFragment_GeneratedInjector;
import com.belmemex.mobile.shop.webview.BuyViewModel_HiltModules;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity_GeneratedInjector;
import com.belmemex.mobile.shop.webview.ShopWebViewModel_HiltModules;
import com.belmemex.mobile.signup.AccountCreationActivity_GeneratedInjector;
import com.belmemex.mobile.signup.AccountCreationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of {@link dagger.hilt.internal.GeneratedComponent}s used by Hilt to manage the
 * application's dependency graph.
 */
public final class BelmeMexDiscoveryGuideApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested modules and components are used.
   */
  private BelmeMexDiscoveryGuideApp_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent makes it a child of whichever component installs
   * this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same pattern for FragmentC; ActivityC installs it, so every fragment component hangs under its
   * activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC is a sibling of FragmentC and cannot see fragment-level
   * bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so a view model's component outlives the
   * activity instance that requested it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes each ActivityC a child of the retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so retained components can use any singleton binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC alongside the retained builder, making services a separate branch that
   * sees only singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager reaches this Builder through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ParkMapFragment_GeneratedInjector,
      PointOfInterestDetailFragment_GeneratedInjector,
      ParkSelectionFragment_GeneratedInjector,
      GuideFragment_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      CategoryListFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      MyVisitFragment_GeneratedInjector,
      MyTicketsFragment_GeneratedInjector,
      AddPassFragment_GeneratedInjector,
      LocationRequestFragment_GeneratedInjector,
      NotificationsRequestFragment_GeneratedInjector,
      SignInRequestFragment_GeneratedInjector,
      BuyFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager gets this Builder from the activity's component via
     * FragmentComponentBuilderEntryPoint on ActivityC, so a fragment's component can only be built
     * once its activity's component exists.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped child of ActivityC for views whose context is a plain activity; PoiCalloutView and
   * RestaurantHoursView are the views it can inject, and it sees activity, retained and singleton
   * bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements PoiCalloutView_GeneratedInjector,
      RestaurantHoursView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountCreationViewModel_HiltModules.BindsModule.class,
          AccountDetailViewModel_HiltModules.BindsModule.class,
          BuyViewModel_HiltModules.BindsModule.class,
          CategoryListViewModel_HiltModules.BindsModule.class,
          DebugMenuViewModel_HiltModules.BindsModule.class,
          DiscoveryGuideViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MyTicketsViewModel_HiltModules.BindsModule.class,
          MyVisitViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ParkSelectionViewModel_HiltModules.BindsModule.class,
          PointOfInterestDetailViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          ShopWebViewModel_HiltModules.BindsModule.class,
          ViewModelDataBindings.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds this through ViewModelComponentBuilder, bound in
    // ViewModelCBuilderModule, then reads the view-model providers through
    // ViewModelFactoriesEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements DiscoveryGuideActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      DebugMenuActivity_GeneratedInjector,
      AccountDetailActivity_GeneratedInjector,
      EventDateTimesActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ScanBarcodeActivity_GeneratedInjector,
      PurchaseConfirmationActivity_GeneratedInjector,
      ShopWebViewActivity_GeneratedInjector,
      AccountCreationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager gets this Builder from the retained component through
    // ActivityComponentBuilderEntryPoint, so the retained component must exist first.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountCreationViewModel_HiltModules.KeyModule.class,
          AccountDetailViewModel_HiltModules.KeyModule.class,
          BuyViewModel_HiltModules.KeyModule.class,
          CategoryListViewModel_HiltModules.KeyModule.class,
          DebugMenuViewModel_HiltModules.KeyModule.class,
          DiscoveryGuideViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MyTicketsViewModel_HiltModules.KeyModule.class,
          MyVisitViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ParkSelectionViewModel_HiltModules.KeyModule.class,
          PointOfInterestDetailViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ShopWebViewModel_HiltModules.KeyModule.class,
          ViewModelKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built by Hilt's retained component manager via the builder entry point that SingletonC
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC whose only injector is AuthenticatorService; a fresh instance is built for
   * the service it injects, with access to singleton bindings such as those from
   * AuthenticatorModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements AuthenticatorService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Exposed to ServiceComponentManager through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          AuthenticatorModule.class,
          CryptoModule.class,
          DataBindings.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_BuildTypeModule.class,
          HiltWrapper_FeatureFlagsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NetworkSettings.class,
          LoginModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements BelmeMexDiscoveryGuideApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
