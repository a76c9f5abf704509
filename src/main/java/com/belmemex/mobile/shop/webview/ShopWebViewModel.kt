/*
 * Turns a stream of shop web view actions into a stream of states by flat-mapping each action to a
 * small observable. Depending on the action, that observable loads the selected park, builds a
 * session cookie for a URL, classifies an intercepted navigation URL, or refreshes the cart. The
 * loaded park id is kept in a field. Navigation URLs are checked against login,
 * purchase-confirmation and logout patterns, and any other URL passes through unchanged. Stream
 * errors are logged and recorded before they reach the subscriber.
 */
package com.belmemex.mobile.shop.webview

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.PerformLogout
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val QUERY_PARAM_ORDER_NUMBER = "ordernum"
private const val QUERY_PARAM_REDIRECT_URI = "redirectUri"

const val MEMBER_LOAD_SCREEN_DELAY_SECONDS = 5L
const val NO_DELAY = 0L

@HiltViewModel
class ShopWebViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val retrieveJwt: RetrieveJwt,
    private val retrieveStoredCookie: RetrieveStoredCookie,
    private val performLogout: PerformLogout,
    private val refreshCart: RefreshCart,
    private val getBridgeContext: GetBridgeContext,
    private val webUrlBuilder: WebUrlBuilder,
    @get:VisibleForTesting internal val swLogger: SWLogger,
) : ViewModel() {
    private var selectedParkId: String? = null

    /**
     * flatMap merges the per-action observables, so a delayed cookie load can emit after states
     * produced by later actions.
     */
    fun model() = ObservableTransformer<Action, State> { action ->
        action.flatMap { actions ->
            when (actions) {
                Action.RetrieveCurrentPark -> loadCurrentPark()
                is Action.LoadUrlWithCookie -> processUrlRequest(actions)
                is Action.InterceptWebViewNavigation -> processNavigationRequest(actions)
                Action.RefreshCart -> refreshCart()
            }
        }.doOnError {
            swLogger.let { logger ->
                logger.logError("Reducer error: " + (it.message ?: it.localizedMessage), logger)
                logger.record(it, logger)
            }
        }
    }

    /**
     * Blocks the calling thread until the bridge context is available.
     */
    fun getCurrentBridgeContext(): BridgeContext {
        return getBridgeContext()
            .blockingGet()
    }

    @VisibleForTesting
    internal fun loadCurrentPark(): Observable<State> = getSelectedParkId().map<State> {
        // The field is set only when the returned observable is subscribed and emits, not when
        // this method is called.
        selectedParkId = it
        State.CurrentParkLoaded(selectedParkId)
    }.toObservable()

    @VisibleForTesting
    internal fun refreshCart(): Observable<State> {
        // Runs when the action arrives, and its result is discarded, so NoOp is emitted at once
        // regardless of the refresh outcome.
        refreshCart.invoke()
        return Observable.just(State.NoOp)
    }

    @VisibleForTesting
    internal fun processUrlRequest(action: Action.LoadUrlWithCookie): Observable<State> {
        // With useLoadStateDelay the cookie is built five seconds later; otherwise the timer fires
        // immediately. Either way it fires on the io scheduler, so retrieveJwt and
        // retrieveStoredCookie run off the caller's thread.
        return Observable.timer(
            if (action.useLoadStateDelay) {
                MEMBER_LOAD_SCREEN_DELAY_SECONDS
            } else {
                NO_DELAY
            }, TimeUnit.SECONDS, Schedulers.io()
        )
            .map { retrieveSessionInfo(action.url) }
    }

    private fun retrieveSessionInfo(url: String?): State {
        return State.CookieLoaded(
            createJwtPrependedCookie(),
            url
        )
    }

    // Puts the JWT, when there is one, in front of the stored session cookie.
    private fun createJwtPrependedCookie(): String {
        val jwtToken = retrieveJwt()

        // For a JWT abc and a stored cookie s=1, the result is "jwt=abc; s=1". A null or blank JWT
        // yields just the stored cookie, or an empty string when there is none.
        return if (jwtToken.isNullOrBlank().not()) {
            "jwt=$jwtToken; ${retrieveStoredCookie()}"
        } else {
            retrieveStoredCookie().orEmpty()
        }
    }

    @VisibleForTesting
    internal fun processNavigationRequest(
        action: Action.InterceptWebViewNavigation
    ): Observable<State> {
        return checkForInterceptableUrl(action.url)
            .subscribeOn(Schedulers.io())
    }

    private fun checkForInterceptableUrl(url: String): Observable<State> {
        // A URL matching several patterns is treated as login first, then purchase confirmation,
        // then logout.
        return when {
            isLoginUrl(url) -> {
                Observable.just(State.LoginUrlLoaded(buildRedirectUrl(url)))
            }
            isPurchaseConfirmation(url) -> {
                Observable.just(State.PurchaseConfirmed(getQueryParam(url, QUERY_PARAM_ORDER_NUMBER)))
            }
            isLogoutUrl(url) -> {
                // Log out first, then load the URL with an empty cookie.
                performLogout.invoke()
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(State.CookieLoaded("", url)))
            }
            else -> Observable.just(State.WebViewUrlLoaded(url))
        }
    }

    private fun isLoginUrl(url: String?): Boolean {
        // The pattern is rebuilt on every call, and matches requires the whole URL to match, not a
        // substring.
        val regex = webUrlBuilder.buildUrlRegex(webUrlBuilder::buildLoginUrl)
        return url?.let { regex.matches(it) } ?: false
    }

    private fun isPurchaseConfirmation(url: String?): Boolean {
        val regex = webUrlBuilder.buildUrlRegex(webUrlBuilder::buildPurchaseConfirmationUrl)
        return url?.let { regex.matches(it) } ?: false
    }

    private fun isLogoutUrl(url: String?): Boolean {
        val regex = webUrlBuilder.buildUrlRegex(webUrlBuilder::buildLogoutUrl)
        return url?.let { regex.matches(it) } ?: false
    }

    private fun buildRedirectUrl(url: String?): String {
        // The raw redirectUri value is appended directly after the base URL's host, so a value of
        // /cart yields the base scheme and host followed by /cart. A missing parameter leaves only
        // the scheme and host.
        return url?.let {
            val parsedUri = Uri.parse(webUrlBuilder.baseUrl)
            "${parsedUri.scheme}://${parsedUri.host}" + getQueryParam(it, QUERY_PARAM_REDIRECT_URI)
        } ?: ""
    }

    private fun getQueryParam(url: String?, queryParam: String): String {
        // A null URL or an absent parameter gives an empty string, so PurchaseConfirmed may carry
        // an empty order number.
        return url?.let { Uri.parse(it)?.getQueryParameter(queryParam) } ?: ""
    }
}
