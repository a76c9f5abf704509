package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.domain.model.AccountDetails
import com.belmemex.mobile.domain.model.Session
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Sign-in state and tokens for the current user. Token getters return null when no one is signed
 * in, so callers must handle null instead of assuming a session exists. retrieveSessionToken may
 * refresh an expired token, while peekSessionToken never does.
 */
interface SessionRepository {
    /**
     * Retrieve the current session token.
     *
     * @return a nullable string containing the token. Returns null if the session is not authed.
     */
    fun retrieveSessionToken(refresh: Boolean = false): String?

    /**
     * Retrieve the current session token. Does not automatically update if it's expired.
     *
     * @return a nullable string containing the token. Returns null if the session is not authed.
     */
    fun peekSessionToken(): String?

    /**
     * Retrieve the current session cookie.
     *
     * @return a nullable string containing the cookie. Returns null if the session is not authed.
     */
    fun retrieveSessionCookie(): String?

    /**
     * Refresh session token if there is time remaining and it is necessary.
     */
    fun refreshTokenIfNecessary()

    /**
     * Sign in to MobileSession.
     *
     * @return [Single] containing the signed in [Session].
     */
    fun signIn(username: String, password: String): Single<Session>

    /**
     * Create a new account in SFDC
     *
     * @param username (required)
     * @param password (required)
     */
    fun createNewAccount(
        username: String,
        password: String,
        canSendEmailMarketing: Boolean
    ): Single<AccountCreation>

    /**
     * Wait until the auth state has settled before the user is allowed to take further action.
     *
     * @return [Completable]
     */
    fun waitForAuthState(): Completable

    /**
     * Blocks the calling thread until the answer is known, so it should not be called on the main
     * thread.
     */
    fun isLoggedInBlocking(): Boolean

    /**
     * Non-blocking check of whether a session is currently signed in.
     */
    fun isLoggedIn(): Boolean

    /**
     * With no argument this marks onboarding done; pass false to reset it.
     */
    fun setOnboardingComplete(complete: Boolean = true)

    /**
     * Reports the flag last stored by setOnboardingComplete.
     */
    fun checkOnboardingComplete(): Boolean

    /**
     * Lets callers avoid starting a second sign-in while one is still running.
     */
    fun isSignInInProgress(): Boolean

    /**
     * Returns a String, not String?, so an empty result rather than null stands for no user.
     */
    fun getCurrentUser(): String

    /**
     * Emits account details as a stream so screens update when the details change.
     */
    fun getAccountDetails(): Flowable<AccountDetails>

    /**
     * Ends the session; the Completable finishes once the stored session state is removed.
     */
    fun purgeSession(): Completable
}
