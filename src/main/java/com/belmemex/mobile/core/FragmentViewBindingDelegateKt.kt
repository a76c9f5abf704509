/*
 * Lets a Fragment declare by viewBinding(SomeBinding::bind) and get the caching delegate.
 */
package com.belmemex.mobile.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <B : ViewBinding> Fragment.viewBinding(factory: (View) -> B) =
    FragmentViewBindingDelegate(this, factory)
