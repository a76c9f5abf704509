/*
 * Returns the host activity's ViewModelStore, read at each call, and throws if the fragment is
 * detached.
 */
package com.belmemex.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
