/*
 * Inputs that the main view model's model() transformer turns into State values; the deep link may
 * be null, and nav bar updates animate unless animate is false.
 */
package com.belmemex.mobile.core.base.main

import android.net.Uri

sealed class Action {
    data class DetermineInitialFragment(val deepLink: Uri?) : Action()
    object FetchInitialData : Action()
    data class UpdateNavBarState(val visible: Boolean, val animate: Boolean = true) : Action()
    object FetchFeatureFlagUser : Action()
    object CheckLocationPermission : Action()
}
