/*
 * Resolves the selected park's city slug as a Single that yields an empty string instead of
 * failing.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetSelectedParkCitySlug @Inject constructor(
    private val repository: ParkRepository
) : SingleUseCase<Unit, String>() {
    override fun execute(params: Unit): Single<String> {
        // Only the first stored id is used; an empty id short-circuits to empty text without
        // loading any details.
        return repository.getSelectedParkId().firstOrError().flatMap {
            if (it.isEmpty()) {
                Single.just("")
            } else {
                repository.getParkDetails(it, false).firstOrError().map {
                    when(it.status) {
                        Resource.Status.ERROR -> ""
                        else -> it.data?.citySlug.orEmpty()
                    }
                }
            }
        }.onErrorReturnItem("")
    }

    operator fun invoke(): Single<String> {
        return execute(Unit)
    }
}
