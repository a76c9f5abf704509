/*
 * Returns the unique user ID synchronously, read straight from the user repository with no caching
 * here.
 */
package com.belmemex.mobile.domain.interactor.analytics

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.analytics.UserRepository

import javax.inject.Inject

/**
 * Use case for retrieving the unique user ID.
 *
 */
class GetUniqueUserId @Inject constructor(private val repository: UserRepository) :
    BaseUseCase<Unit, String>() {

    override fun execute(params: Unit): String = repository.getUniqueUserId()

    /**
     * Lets callers write getUniqueUserId() without passing Unit, bypassing the generic extension.
     */
    operator fun invoke(): String = execute(Unit)
}
