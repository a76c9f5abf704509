/*
 * Runs the onboarding step that asks for permission to post notifications and then sends the user
 * onward. If the base class's hasNotificationsPermission check passes in onCreate, the screen is
 * skipped without animation. Otherwise the enable button asks for POST_NOTIFICATIONS through
 * EasyPermissions when requiresNotificationsPermission() is true, or just advances when it is
 * false. A denial under the same request code also advances. navigateToNext picks park selection
 * for a logged-in user and the sign-in request screen for everyone else.
 */
package com.belmemex.mobile.onboarding.notifications

import android.Manifest
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.belmemex.mobile.flags.impl.bool.DisableNotificationsSkipFeatureFlag
import com.belmemex.mobile.onboarding.R
import com.belmemex.mobile.onboarding.databinding.FragmentNotificationsRequestBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions

/**
 * Ties the request made in requestNotificationsPermissions to the check in onPermissionsDenied, so
 * both must use this same value.
 */
private const val NOTIFICATION_REQUEST_CODE = 157

@AndroidEntryPoint
class NotificationsRequestFragment :
    Hilt_NotificationsRequestFragment<FragmentNotificationsRequestBinding>(R.layout.fragment_notifications_request) {

    @Inject
    lateinit var disableNotificationsSkipFeatureFlag: DisableNotificationsSkipFeatureFlag

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsRequestBinding =
        FragmentNotificationsRequestBinding::inflate
    override val currentDestinationId: Int = R.id.destinationNotificationsRequest
    override val navigateToGuideAction: NavDirections =
        NotificationsRequestFragmentDirections.actionNotificationsRequestToGuide()
    override val navigateToNextParkSelectionAction: NavDirections =
        NotificationsRequestFragmentDirections.actionNotificationsRequestToParkSelection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so a user who already holds the permission is
        // forwarded at once and never sees this screen.
        if (hasNotificationsPermission) {
            navigateToNext(shouldNavigateWithAnimations = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.body?.movementMethod = ScrollingMovementMethod()
    }

    override fun setupClickListeners() {
        binding?.run {
            enableNotificationsCta.setOnClickListener {
                // When no runtime request is needed, the button only moves on and does not prompt.
                if (requiresNotificationsPermission()) {
                    requestNotificationsPermissions()
                } else {
                    navigateToNext()
                }
            }

            // The flag works inverted: when it is enabled, the skip button is hidden. For example,
            // isEnabled() returning true makes skipCta GONE and disabled, and no click listener is
            // attached to it.
            val isNotificationsSkipCtaHidden = disableNotificationsSkipFeatureFlag.isEnabled()
            val isNotificationsSkipCtaEnabled = !isNotificationsSkipCtaHidden
            skipCta.isEnabled = isNotificationsSkipCtaEnabled
            skipCta.visibility = if (isNotificationsSkipCtaHidden) View.GONE else View.VISIBLE
            if (isNotificationsSkipCtaEnabled) {
                skipCta.setOnClickListener {
                    navigateToNext()
                }
            }
        }
    }

    override fun navigateToNext(shouldNavigateWithAnimations: Boolean) {
        // Logged-in users go straight to park selection. Others go to the sign-in request screen,
        // whose own navigateToNext also leads to park selection.
        if (viewModel.isLoggedIn) {
            navigateToParkSelection(shouldNavigateWithAnimations)
        } else {
            navigateToSignInRequest(shouldNavigateWithAnimations)
        }
    }

    private fun navigateToSignInRequest(shouldNavigateWithAnimations: Boolean = true) {
        navigateTo(
            directions = NotificationsRequestFragmentDirections.actionNotificationsRequestToSignInRequest(),
            shouldNavigateWithAnimations,
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // A denial does not block onboarding: for this request code the user is advanced anyway,
        // and any other code is left to the superclass alone.
        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            navigateToNext()
        }
    }

    private fun requestNotificationsPermissions() {
        // The rationale string is handed to EasyPermissions so it can show it to the user when a
        // rationale is called for.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.notificationsRationale),
            NOTIFICATION_REQUEST_CODE,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    }
}
