/*
 * Manages the signed-in user's session: sign-in through the API, token and cookie storage through
 * the authentication manager, in-memory copies of the active account and token, and wiping local
 * user data on sign-in and logout. At construction a background job loads the saved account and
 * token and then completes authStateInitialized. isLoggedInBlocking and waitForAuthState wait on
 * that deferred, while isLoggedIn and the token methods read the fields as they are. Token reads
 * go through retrieveSessionToken, which serves the cached token until it is near expiry and
 * otherwise asks the authentication manager.
 */
package com.belmemex.mobile.data.repository

import android.accounts.Account
import android.accounts.AccountManager
import android.content.SharedPreferences
import com.belmemex.mobile.auth.AuthenticationManager
import com.belmemex.mobile.cache.room.SessionDatabase
import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper
import com.belmemex.mobile.domain.interactor.parks.time.isOnOrAfter
import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.domain.model.AccountDetails
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.remote.SessionApi
import com.belmemex.mobile.remote.model.account.AccountCreationRequest
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.reporting.safeMessage
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import timber.log.Timber

/**
 * Default implementation of the SessionRepository interface.
 */
@Singleton
class DefaultSessionRepository @Inject constructor(
    sessionDatabase: SessionDatabase,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val sessionApi: SessionApi,
    private val accountCreationMapper: AccountCreationMapper,
    private val accountDetailsResponseMapper: AccountDetailsResponseMapper,
    private val accountDetailEntityMapper: AccountDetailEntityMapper,
    private val authenticationManager: AuthenticationManager,
    private val accountManager: AccountManager,
    private val ecommRepository: EcommRepository,
    private val secureAuthCrypto: SecureAuthCrypto,
    private val swLogger: SWLogger
) : SessionRepository {
    /**
     * Null means signed out. Sign-in and the init job set it; logout and a failed token fetch
     * reset it to null.
     */
    private var activeAccount: Account? = null
    private var cachedToken: String? = null
    private val orderDao = sessionDatabase.orderDao()
    private val annualPassDao = sessionDatabase.annualPassDao()
    private val accountDao = sessionDatabase.accountDao()
    /**
     * Raised by signIn's getAndSet and lowered when building the login entity throws or in
     * doFinally. retrieveSessionToken checks it so a refresh does not invalidate the account while
     * a sign-in is replacing it.
     */
    private val signInInProgress = AtomicBoolean(false)
    private val signInLock = Any()
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Completed with true only after both fields below are assigned, so anyone awaiting it sees
     * the loaded values.
     */
    internal val authStateInitialized = CompletableDeferred<Boolean>()

    init {
        ioScope.launch {
            activeAccount = authenticationManager.loadAuthenticatedAccount()
            // cache the token before auth state is initialized
            cachedToken = activeAccount?.let { authenticationManager.peekToken(it) }
            authStateInitialized.complete(true)
        }
    }

    override fun signIn(username: String, password: String): Single<Session> {
        return Single.defer {
            // getAndSet returns the previous value, so a second caller gets an error at once and
            // leaves the flag set for the running sign-in.
            if (signInInProgress.getAndSet(true)) {
                Single.error(IllegalStateException("Sign-in already in progress"))
            } else {
                // The flag is reset here because doFinally is not yet attached. The rethrown
                // exception inside defer becomes the Single's error.
                val loginEntity = try {
                    secureAuthCrypto.createLoginEntity(username, password)
                } catch (e: Throwable) {
                    signInInProgress.set(false)
                    throw e
                }
                // The lock is held only while the chain is assembled. Rx subscribes to the
                // returned Single after defer's supplier returns, so the network call runs outside
                // it.
                synchronized(signInLock) {
                    sessionApi.secureSignIn(loginEntity)
                        .map { response ->
                            // always check for successful response and error otherwise
                            if (!response.isSuccessful) throw HttpException(response)

                            // A successful response with no body throws NullPointerException here,
                            // which the Single reports as an error.
                            val jwtEntity = response.body()!!

                            // Calculate drift for session
                            val timeAdjustmentDuration =
                                secureAuthCrypto.calculateDrift(jwtEntity.issuedAt)
                            // The drift is computed from the server's issuedAt and saved before
                            // the Session is built, so it is stored even if later steps fail.
                            secureAuthCrypto.saveDrift(timeAdjustmentDuration)

                            // Get cookies, with fallback if null
                            val cookie = response.headers().get("set-cookie") ?: ""

                            // A response with no set-cookie header gives a Session with an empty
                            // cookie string.
                            Session(
                                jwtEntity.token,
                                jwtEntity.expiresAt,
                                cookie
                            )
                        }
                        .doOnSuccess { session ->
                            clearUserCache()
                            // Runs only on success, in this order: local caches are wiped,
                            // existing accounts are invalidated, then the new account is saved and
                            // cached.
                            authenticationManager.invalidateExistingAccounts(true, username)

                            // cache the token and account
                            cachedToken = session.token

                            // If formatting the expiry throws, null is passed instead.
                            // isJwtExpired reads JWT_EXPIRY_TIME with ZonedDateTime.parse, whose
                            // default pattern matches ISO_ZONED_DATE_TIME.
                            activeAccount = authenticationManager.saveAccount(
                                username,
                                password,
                                session.token,
                                session.cookie,
                                runCatching { session.tokenExpiry.format(DateTimeFormatter.ISO_ZONED_DATE_TIME) }.getOrNull()
                            )
                        }
                        .doFinally { signInInProgress.set(false) }
                }
            }
        }
    }

    override fun isSignInInProgress(): Boolean {
        return signInInProgress.get()
    }

    /**
     * With refresh false, a cached token whose expiry is more than 15 minutes away is returned
     * directly. With expiry 10 minutes away, the method skips invalidation and falls through to
     * blockingGetToken.
     */
    override fun retrieveSessionToken(refresh: Boolean): String? {
        // for non-refresh calls, use the cached token
        return if (!refresh && cachedToken != null && !isJwtExpired())
            cachedToken
        else {
            // if refresh and sign in already in progress, return the cached token
            if (refresh) {
                // During a sign-in, a refresh returns the current cached token, which may be null,
                // instead of invalidating the account.
                if (isSignInInProgress()) return cachedToken
                else {
                    // clear cached token and invalidate the account to force refresh
                    cachedToken = null
                    authenticationManager.invalidateAccount(activeAccount, false)

                }
            }

            // Blocks the calling thread. apply returns the token itself, so a null or empty value
            // is returned to the caller after the account is dropped. The password is cleared only
            // on the refresh path.
            authenticationManager.blockingGetToken(activeAccount)
                .apply {
                    if (!isNullOrEmpty()) cachedToken = this
                    else {
                        // no valid token, invalidate any password and token
                        if (refresh)
                            authenticationManager.clearPassword(activeAccount)
                        activeAccount = null
                    }
                }
        }
    }

    /**
     * Never refreshes. It prefers the in-memory token and falls back to the stored one.
     */
    override fun peekSessionToken(): String? =
        cachedToken ?: authenticationManager.peekToken(activeAccount)

    override fun retrieveSessionCookie(): String? =
        authenticationManager.getCookie(activeAccount)

    /**
     * Logout errors are logged and swallowed by onErrorComplete, so local cleanup still runs when
     * the server call fails.
     */
    override fun purgeSession(): Completable =
        sessionApi.logout()
            .doOnError { error ->
                val errorMessage = "Failed to invalidate JWT: ${error.safeMessage()}"
                Timber.e(errorMessage)
                swLogger.logError(errorMessage, this)
            }
            .onErrorComplete()
            .andThen(
                Completable.create { emitter ->
                    // clear the cache
                    clearUserCache()

                    // clear all session data
                    authenticationManager.invalidateAccount(activeAccount, true)

                    // set account and cached token to null
                    activeAccount = null
                    // Both fields are cleared after the account is invalidated, so isLoggedIn
                    // reports false from here on.
                    cachedToken = null

                    if (!emitter.isDisposed) emitter.onComplete()
                }
            )

    /**
     * Before the init job finishes this returns false, even when a saved account exists.
     */
    override fun isLoggedIn(): Boolean = activeAccount != null

    override fun isLoggedInBlocking(): Boolean {
        // Blocks the calling thread in runBlocking only while the init job is still running.
        // Failures are recorded, and the current field value is returned anyway.
        if (authStateInitialized.isCompleted == false) {
            runCatching { runBlocking { authStateInitialized.await() } }
                .onFailure { error ->
                    swLogger.record(error, this)
                }
        }

        return activeAccount != null
    }

    /**
     * The await runs in a coroutine on ioScope. Each emitter call checks isDisposed, so a
     * subscriber that has already disposed receives nothing.
     */
    override fun waitForAuthState(): Completable {
        return Completable.create { emitter ->
            ioScope.launch {
                runCatching {
                    authStateInitialized.await()
                }.onSuccess {
                    if (!emitter.isDisposed) emitter.onComplete()
                }.onFailure { error ->
                    if (!emitter.isDisposed) emitter.onError(error)
                }
            }
        }
    }

    override fun getCurrentUser(): String = activeAccount?.name.orEmpty()

    /**
     * Fire-and-forget. The blocking refresh runs on the IO dispatcher, and any exception is logged
     * instead of thrown.
     */
    override fun refreshTokenIfNecessary() {
        ioScope.launch {
            runCatching {
                if (isJwtExpired()) {
                    retrieveSessionToken(true)
                }
            }.onFailure { error ->
                swLogger.logError("Error refreshing JWT: ${error.safeMessage()}", this@DefaultSessionRepository)
            }
        }
    }

    /**
     * commit writes the preference removals synchronously, before the database rows and the cart
     * are deleted. It is called from the sign-in success path and from purgeSession.
     */
    private fun clearUserCache() {
        val sharedPrefsEditor = sharedPreferences.get().edit()
        sharedPrefsEditor.remove("LAST_ANNUAL_PASSES_REFRESH_TIME")
        sharedPrefsEditor.remove("LAST_ORDER_HISTORY_REFRESH_TIME")
        sharedPrefsEditor.commit()

        accountDao.deleteAccountData()
        orderDao.deleteAllOrders()
        orderDao.deleteAllOrderItems()
        annualPassDao.deleteAll()
        ecommRepository.clearCart()
    }

    override fun createNewAccount(
        username: String,
        password: String,
        canSendEmailMarketing: Boolean
    ): Single<AccountCreation> {
        // The fourth request field is a fixed literal; the other three come from the caller.
        val accountCreationRequest = AccountCreationRequest(
            username,
            password,
            canSendEmailMarketing,
            "sesame-place"
        )
        return sessionApi.createAccount(accountCreationRequest)
            .map { response -> accountCreationMapper.map(response) }
    }

    /**
     * Both Singles are subscribed together and emit in the order they finish, so either result can
     * come first. An error from either one ends the Flowable.
     */
    override fun getAccountDetails(): Flowable<AccountDetails> {
        val networkFetch = sessionApi.getAccountData()
            .map { response ->
                val accountEntity = accountDetailsResponseMapper.map(response)
                // The network result is written to the account table before it is mapped, so later
                // database reads return it.
                accountDao.insert(accountEntity)
                accountDetailEntityMapper.map(accountEntity)
            }

        // If this stream completes without emitting, firstOrError signals NoSuchElementException,
        // which ends the merged stream.
        val databaseFetch = accountDao
            .getAccountDetails()
            .map { queryResults -> accountDetailEntityMapper.map(queryResults) }

        // emits both the fetched and the cached account details
        return Single
            .merge(networkFetch, databaseFetch.firstOrError())
    }

    override fun checkOnboardingComplete(): Boolean {
        // Returns false when the key has never been written.
        return sharedPreferences.get().getBoolean("ONBOARDING_COMPLETE_KEY", false)
    }

    override fun setOnboardingComplete(complete: Boolean) {
        // apply writes in the background, unlike the synchronous commit in clearUserCache.
        sharedPreferences.get().edit().putBoolean("ONBOARDING_COMPLETE_KEY", complete).apply()
    }

    /**
     * Check if the JWT expires within the next 15 minutes. Without an active account, return false.
     */
    private fun isJwtExpired(): Boolean {
        // The 15-minute buffer makes tokens count as expired early, so refreshes happen before the
        // server rejects them. A missing or unparseable JWT_EXPIRY_TIME makes this return true.
        return activeAccount?.let { account ->
            runCatching {
                val threshold = ZonedDateTime.now().plusMinutes(15)
                val expiry = ZonedDateTime.parse(
                    accountManager.getUserData(
                        account,
                        "JWT_EXPIRY_TIME"
                    )
                )
                threshold.isOnOrAfter(expiry)
            }.getOrDefault(true) // error parsing stored expiry, assume expired
        } ?: false
    }
}
