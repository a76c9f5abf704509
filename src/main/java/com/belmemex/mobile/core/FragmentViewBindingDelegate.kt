/*
 * Builds a Fragment's view binding from its view on first read and caches it in the inherited
 * _value.
 */
package com.belmemex.mobile.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<V : ViewBinding>(
    fragment: Fragment,
    private val bindingFactory: (View) -> V
) : AutoClearedValue<V>(fragment) {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        val binding = _value
        if (binding != null) {
            return binding
        }

        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // Guards reads made before a view lifecycle exists; viewLifecycleOwner itself already
        // throws when there is no view.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))

        return bindingFactory(thisRef.requireView()).also { _value = it }
    }
}
