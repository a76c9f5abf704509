/*
 * Dagger injector for a BaseFragment of any ViewBinding type, writing its AnalyticsSender,
 * SWLogger, InteractionHandler and RefreshJwt. It follows the activity injector's pattern with one
 * extra field. Providers are kept from construction, and injectMembers takes one value from each
 * and hands it to a static setter that assigns the field. VB only carries the fragment's binding
 * type through; no code here uses it.
 */
package com.belmemex.mobile.core.base;

import androidx.viewbinding.ViewBinding;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields BaseFragment declares; subclass injectors call the static setters before
 * filling their own fields.
 */
public final class BaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragment<VB>> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
  }

  /**
   * create infers VB at the call site, so one factory method serves every BaseFragment subtype.
   */
  public static <VB extends ViewBinding> MembersInjector<BaseFragment<VB>> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider) {
    return new BaseFragment_MembersInjector<VB>(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VB> instance) {
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
    injectInteractionHandler(instance, interactionHandlerProvider.get());
    injectRefreshJwt(instance, refreshJwtProvider.get());
  }

  /**
   * The setters are static and generic, so a subclass's injector can fill these inherited fields
   * without building this injector.
   */
  public static <VB extends ViewBinding> void injectAnalyticsSender(BaseFragment<VB> instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static <VB extends ViewBinding> void injectSwLogger(BaseFragment<VB> instance,
      SWLogger swLogger) {
    instance.swLogger = swLogger;
  }

  public static <VB extends ViewBinding> void injectInteractionHandler(BaseFragment<VB> instance,
      InteractionHandler interactionHandler) {
    instance.interactionHandler = interactionHandler;
  }

  public static <VB extends ViewBinding> void injectRefreshJwt(BaseFragment<VB> instance,
      RefreshJwt refreshJwt) {
    instance.refreshJwt = refreshJwt;
  }
}
