/*
 * Logs out by purging the session through the repository and, once that purge completes, calling
 * IsLoggedInWithPasses with true.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class PerformLogout @Inject constructor(
    private val repository: SessionRepository,
    private val isLoggedInWithPasses: IsLoggedInWithPasses
) : CompletableUseCase<Unit>() {

    // Executes a logout event by purging the session
    override fun execute(params: Unit) : Completable =
        repository.purgeSession().doOnComplete {
            // Runs only when the purge completes successfully; if purgeSession fails, this call is
            // skipped and the error goes to the subscriber.
            isLoggedInWithPasses(IsLoggedInWithPasses.Params(true))
        }
}
