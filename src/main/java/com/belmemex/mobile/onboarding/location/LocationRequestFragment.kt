/*
 * Shows the onboarding step that asks for fine location permission and decides where onboarding
 * goes next. If permission is already held when the fragment is created, it moves on at once
 * without animation. Otherwise the user can request permission or skip. The next step depends on
 * notification permission and the view model's login flag. When location permission is held, the
 * activity-scoped MainViewModel is told to check it.
 */
package com.belmemex.mobile.onboarding.location

import android.Manifest
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.onboarding.R
import com.belmemex.mobile.onboarding.databinding.FragmentLocationRequestBinding
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions

/**
 * Identifies this request when EasyPermissions reports the permission result.
 */
private const val LOCATION_REQUEST_CODE = 156

@AndroidEntryPoint
class LocationRequestFragment : Hilt_LocationRequestFragment<FragmentLocationRequestBinding>(
    R.layout.fragment_location_request
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationRequestBinding =
        FragmentLocationRequestBinding::inflate

    override val currentDestinationId: Int = R.id.destinationLocationRequest

    override val navigateToGuideAction: NavDirections =
        LocationRequestFragmentDirections.actionLocationRequestToGuide()

    override val navigateToNextParkSelectionAction: NavDirections =
        LocationRequestFragmentDirections.actionLocationRequestToParkSelection()

    /**
     * Scoped to the host activity, so CheckLocationPermission reaches the activity-wide model
     * rather than a fragment-local one.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists and passes false, so a user who already granted location
        // moves past without a visible transition.
        if (hasLocationPermission) {
            navigateToNext(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            body.movementMethod = ScrollingMovementMethod()
            // The indicator is shown only when requiresNotificationsPermission() is true;
            // otherwise it takes no space.
            notificationsIndicator.visibility = if (requiresNotificationsPermission()) View.VISIBLE else View.GONE
        }
    }

    override fun setupClickListeners() {
        binding?.apply {
            enableLocationCta.setOnClickListener { requestLocationPermissions() }
            skipCta.setOnClickListener { navigateToNext() }
        }
    }

    override fun navigateToNext(animate: Boolean) {
        // Only a granted permission is reported, so skipping without it sends nothing to the
        // activity model.
        if (hasLocationPermission) activityViewModel.actions.accept(Action.CheckLocationPermission)
        // Without notification permission, the notifications step always comes next whatever the
        // login state. With it, a logged-in user goes to park selection and anyone else goes to
        // sign-in.
        if (hasNotificationsPermission) {
            if (viewModel.isLoggedIn) navigateToParkSelection(animate) else navigateToSignInRequest(animate)
        } else navigateToNotificationsRequest(animate)
    }

    private fun navigateToNotificationsRequest(animate: Boolean = true) {
        navigateTo(
            LocationRequestFragmentDirections.actionLocationRequestToNotificationsRequest(),
            animate
        )
    }

    private fun navigateToSignInRequest(animate: Boolean = true) {
        navigateTo(
            LocationRequestFragmentDirections.actionLocationRequestToSignInRequest(),
            animate
        )
    }

    private fun requestLocationPermissions() {
        // Requests only ACCESS_FINE_LOCATION, giving the rationale string for EasyPermissions to
        // show when an explanation is needed.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.locationRationale),
            LOCATION_REQUEST_CODE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
