package com.belmemex.mobile.core

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * A property delegate for [Activity]s that inflates and stores an instance of a view binding.
 * The delegate behaves like by lazy, without synchronization, using the Activity's layout inflater.
 *
 * @param inflateBinding a lambda that inflates the ViewBinding. E.g. `AnyViewBinding::inflate`.
 */
fun <V : ViewBinding> Activity.viewBinding(inflateBinding: (LayoutInflater) -> V): Lazy<V> {
    // No synchronization, so the binding must only be read from the main thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        // Inflation happens on first access, which must come after the Activity has a window.
        inflateBinding(layoutInflater)
    }
}
