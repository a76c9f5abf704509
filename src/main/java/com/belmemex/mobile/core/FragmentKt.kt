/*
 * Fragment extensions that start coroutines in the view's lifecycle scope and send navigation
 * calls to the NavController that NavHostFragment finds for this Fragment.
 */
package com.belmemex.mobile.core

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

fun Fragment.launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit) {
    // Runs the block again for each emitted view lifecycle owner, so a recreated view starts it
    // afresh in that view's own scope.
    viewLifecycleOwnerLiveData.observe(this) {
        it.lifecycleScope.launchWhenCreated(block)
    }
}

/**
 * Each overload looks up the controller on every call, and the lookup throws if the Fragment is
 * not inside a navigation host.
 */
fun Fragment.navigate(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) =
    NavHostFragment.findNavController(this).navigate(resId, bundle, navOptions, extras)

fun Fragment.navigate(directions: NavDirections, options: NavOptions? = null) =
    NavHostFragment.findNavController(this).navigate(directions, options)

fun Fragment.navigate(directions: NavDirections, extras: Navigator.Extras) =
    NavHostFragment.findNavController(this).navigate(directions, extras)

val Fragment.currentNavDestination: NavDestination?
    get() = NavHostFragment.findNavController(this).currentDestination
