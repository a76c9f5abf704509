/*
 * Gives the host activity's ViewModelStore on each call, failing if the fragment lacks an
 * activity.
 */
package com.belmemex.maps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerAlt(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
