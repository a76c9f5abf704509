/*
 * Returns the host activity's default ViewModel factory, fetched anew on every call.
 */
package com.belmemex.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerAlt(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
