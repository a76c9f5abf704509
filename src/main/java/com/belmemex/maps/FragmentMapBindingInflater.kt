/*
 * Wraps FragmentMapBinding.inflate as a reusable function object, passing every argument through
 * unchanged, including a null parent.
 */
package com.belmemex.maps

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belmemex.maps.databinding.FragmentMapBinding

internal object FragmentMapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentMapBinding =
        FragmentMapBinding.inflate(inflater, parent, attach)
}
