/*
 * Identifies the current user to the Swrve SDK using a user profile id, read either from
 * SharedPreferences or from the account details in SessionRepository. identify chooses the source.
 * A failure while resolving the id becomes an empty result, so Swrve is not called. Ids fetched
 * from the account are written back under the same preference key that the cache lookup reads.
 */
package com.belmemex.mobile.data.repository.analytics

import android.content.SharedPreferences
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository
import com.belmemex.mobile.util.extensions.nullIfNegative
import com.swrve.sdk.SwrveIdentityResponse
import com.swrve.sdk.SwrveSDK
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DefaultSwrveIdentityRepository @Inject constructor(
    private val isUserLoggedIn: DetermineLoggedInState,
    private val sessionRepository: SessionRepository,
    private val sharedPreferences: Lazy<SharedPreferences>
) : SwrveIdentityRepository {

    /**
     * With refreshProfileId true the cache is skipped and the account is always read.
     * onErrorComplete turns errors such as SwrveIdNoRecentIdsException into an empty Maybe, so the
     * returned Completable then completes without identifying.
     */
    override fun identify(refreshProfileId: Boolean): Completable =
        if (refreshProfileId) {
            fetchAndCacheId()
        } else {
            attemptLocalCacheFirst()
        }.onErrorComplete()
            .flatMapCompletable { userProfileId ->
                Completable.create { emitter ->
                    SwrveSDK.identify(userProfileId.toString(), object : SwrveIdentityResponse {
                        override fun onSuccess(status: String?, swrveId: String?) {
                            emitter.onComplete()
                        }

                        override fun onError(responseCode: Int, errorMessage: String?) {
                            // A null SDK message is replaced with a fixed placeholder, so the
                            // exception text always names a cause.
                            emitter.onError(SwrveIdErrorResponseException(errorMessage ?: "[Unknown Error]", userProfileId))
                        }
                    })
                    // This runs right after SwrveSDK.identify returns and completes the emitter
                    // unless the subscriber has already disposed.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            }

    /**
     * 1. Fetch AccountDetails.
     * 2. If a User Profile Id is available, cache that Id and return it.
     * 3. Otherwise, return an error.
     */
    private fun fetchAndCacheId(): Single<Int> {
        // Only the first account emission is used, and an empty source fails with
        // NoSuchElementException. A null userProfileId fails with SwrveIdNoRecentIdsException. The
        // id is emitted only after its preference write finishes.
        return sessionRepository.getAccountDetails().firstOrError()
            .map { it.userProfileId ?: throw SwrveIdNoRecentIdsException }
            .flatMap { cacheId(it).toSingle { it } }
    }

    /**
     * 1. Fetch the latest User Profile Id from the preference layer.
     * 2. If available, return that Id.
     * 3. Otherwise, if the user is logged in, fetch and cache a new Id. Or error if not.
     */
    private fun attemptLocalCacheFirst(): Single<Int> {
        return getCachedId()
            .flatMap {
                // When nothing was cached, the stored default of -1 reaches nullIfNegative. A
                // logged-in user then gets a fresh fetch, and a logged-out user gets an error.
                it.nullIfNegative()?.let { Single.just(it) }
                    ?: if (isUserLoggedIn()) {
                        fetchAndCacheId()
                    } else {
                        Single.error(SwrveIdNoRecentIdsException)
                    }
            }
    }

    /**
     * Fetch the cached user profile id.
     */
    private fun getCachedId(): Single<Int> =
        Single.fromCallable { sharedPreferences.get().getInt(KEY_LATEST_USER_PROFILE_ID, -1) }

    /**
     * commit() writes synchronously, and ignoreElement discards its boolean result.
     */
    private fun cacheId(userProfileId: Int): Completable =
        Single.fromCallable { sharedPreferences.get().edit().putInt(KEY_LATEST_USER_PROFILE_ID, userProfileId).commit() }
            .ignoreElement()
}

private const val KEY_LATEST_USER_PROFILE_ID = "latest_user_profile_id"
