package com.belmemex.mobile.core.base.main

import android.os.Bundle

import kotlin.Pair

sealed class State {
    object ShowLocationPermissionDialog : State()
    /**
     * The backstack list and each entry's arguments may be null, so consumers must handle both.
     */
    data class InitialFragmentDetermined(val id: Int, val args: Bundle? = null, val backstack: List<Pair<Int, Bundle?>>? = null) : State()
    object InitialDataFetched : State()
    data class FeatureFlagUserRetrieved(val userId: String?) : State()
    data class NavBarStateUpdated(val visible: Boolean, val animate: Boolean) : State()
}
