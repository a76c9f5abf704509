/*
 * Fills nine fields of BelmeMexDiscoveryGuideApp when the application is injected: StrictMode
 * thread and VM policies, a Timber tree, Swrve and Optimizely objects, analytics helpers, a logger
 * and GetUniqueUserId. The constructor and create only store Providers; nothing is requested until
 * injectMembers runs, which calls each provider's get once and passes the result to the matching
 * static setter. The setters write the fields directly, so those fields must stay visible from
 * this package, and the setters can also be called on their own with values already in hand.
 */
package com.belmemex.mobile;

import android.os.StrictMode;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.analytics.AnalyticsDataAggregator;
import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.reporting.SWLogger;
import com.swrve.sdk.config.SwrveConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Implements Dagger's MembersInjector because Android, not Dagger, constructs the Application; the
 * component can only fill fields on an instance that already exists.
 */
public final class BelmeMexDiscoveryGuideApp_MembersInjector implements MembersInjector<BelmeMexDiscoveryGuideApp> {
  /**
   * One Provider per field; whether get returns a shared object or a new one depends on how that
   * binding is scoped, which this class does not decide.
   */
  private final Provider<StrictMode.ThreadPolicy> threadPolicyProvider;

  private final Provider<StrictMode.VmPolicy> vmPolicyProvider;

  private final Provider<Timber.Tree> treeProvider;

  private final Provider<SwrveConfig> swrveConfigProvider;

  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  /**
   * Only stores the providers, so building the injector creates none of the injected objects.
   */
  public BelmeMexDiscoveryGuideApp_MembersInjector(
      Provider<StrictMode.ThreadPolicy> threadPolicyProvider,
      Provider<StrictMode.VmPolicy> vmPolicyProvider, Provider<Timber.Tree> treeProvider,
      Provider<SwrveConfig> swrveConfigProvider,
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetUniqueUserId> getUniqueUserIdProvider) {
    this.threadPolicyProvider = threadPolicyProvider;
    this.vmPolicyProvider = vmPolicyProvider;
    this.treeProvider = treeProvider;
    this.swrveConfigProvider = swrveConfigProvider;
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.analyticsDataAggregatorProvider = analyticsDataAggregatorProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order as the fields.
   */
  public static MembersInjector<BelmeMexDiscoveryGuideApp> create(
      Provider<StrictMode.ThreadPolicy> threadPolicyProvider,
      Provider<StrictMode.VmPolicy> vmPolicyProvider, Provider<Timber.Tree> treeProvider,
      Provider<SwrveConfig> swrveConfigProvider,
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetUniqueUserId> getUniqueUserIdProvider) {
    return new BelmeMexDiscoveryGuideApp_MembersInjector(threadPolicyProvider, vmPolicyProvider, treeProvider, swrveConfigProvider, optimizelyManagerProvider, analyticsSenderProvider, analyticsDataAggregatorProvider, swLoggerProvider, getUniqueUserIdProvider);
  }

  @Override
  public void injectMembers(BelmeMexDiscoveryGuideApp instance) {
    // Values are fetched and assigned one at a time in this order; if a get throws, the fields
    // above are already set and those below keep whatever value they had.
    injectThreadPolicy(instance, threadPolicyProvider.get());
    injectVmPolicy(instance, vmPolicyProvider.get());
    injectTree(instance, treeProvider.get());
    injectSwrveConfig(instance, swrveConfigProvider.get());
    injectOptimizelyManager(instance, optimizelyManagerProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectAnalyticsDataAggregator(instance, analyticsDataAggregatorProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
    injectGetUniqueUserId(instance, getUniqueUserIdProvider.get());
  }

  /**
   * Each setter writes the field without any check, so a null value is stored as is; calling it a
   * second time replaces the earlier value.
   */
  public static void injectThreadPolicy(BelmeMexDiscoveryGuideApp instance,
      StrictMode.ThreadPolicy threadPolicy) {
    instance.threadPolicy = threadPolicy;
  }

  public static void injectVmPolicy(BelmeMexDiscoveryGuideApp instance,
      StrictMode.VmPolicy vmPolicy) {
    instance.vmPolicy = vmPolicy;
  }

  public static void injectTree(BelmeMexDiscoveryGuideApp instance, Timber.Tree tree) {
    instance.tree = tree;
  }

  public static void injectSwrveConfig(BelmeMexDiscoveryGuideApp instance,
      SwrveConfig swrveConfig) {
    instance.swrveConfig = swrveConfig;
  }

  public static void injectOptimizelyManager(BelmeMexDiscoveryGuideApp instance,
      OptimizelyManager optimizelyManager) {
    instance.optimizelyManager = optimizelyManager;
  }

  public static void injectAnalyticsSender(BelmeMexDiscoveryGuideApp instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectAnalyticsDataAggregator(BelmeMexDiscoveryGuideApp instance,
      AnalyticsDataAggregator analyticsDataAggregator) {
    instance.analyticsDataAggregator = analyticsDataAggregator;
  }

  public static void injectSwLogger(BelmeMexDiscoveryGuideApp instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }

  public static void injectGetUniqueUserId(BelmeMexDiscoveryGuideApp instance,
      GetUniqueUserId getUniqueUserId) {
    instance.getUniqueUserId = getUniqueUserId;
  }
}
