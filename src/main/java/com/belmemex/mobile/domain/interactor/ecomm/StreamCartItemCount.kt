/*
 * Derives a live count of top-level cart items from the repository's cart stream.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.ObservableUseCase
import com.belmemex.mobile.domain.repository.EcommRepository

import io.reactivex.rxjava3.core.Observable

import java.util.Optional

import javax.inject.Inject

class StreamCartItemCount @Inject constructor(
    private val ecommRepository: EcommRepository
) : ObservableUseCase<Unit, Optional<Int>> {

    override fun execute(params: Unit): Observable<Optional<Int>> {
        // Each cart emission maps to a count: nestLevel 0 items with quantities 2 and 3, plus a
        // nestLevel 1 item, give 5.
        return ecommRepository
            .getCartStream()
            .map { cartOptional ->
                // Only top-level items are counted
                val totalCount = cartOptional.orElse(null)
                    ?.items
                    ?.filter { it.nestLevel == 0 }
                    ?.sumOf { it.quantity }
                // No cart gives Optional.empty(); a cart without top-level items sums to
                // Optional.of(0).
                totalCount?.let { Optional.of(it) } ?: Optional.empty()
            }
    }
}
