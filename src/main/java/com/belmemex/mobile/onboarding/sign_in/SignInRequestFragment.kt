/*
 * Offers sign-in or account creation during onboarding by launching the matching activity for a
 * result. A RESULT_OK under either request code moves the user on to park selection, while any
 * other result leaves them on this screen. The view also shows an indicator while the
 * notifications permission is still required.
 */
package com.belmemex.mobile.onboarding.sign_in

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.onboarding.R
import com.belmemex.mobile.onboarding.databinding.FragmentSignInRequestBinding
import com.belmemex.mobile.signup.AccountCreationActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInRequestFragment :
    Hilt_SignInRequestFragment<FragmentSignInRequestBinding>(R.layout.fragment_sign_in_request) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInRequestBinding =
        FragmentSignInRequestBinding::inflate
    override val currentDestinationId: Int = R.id.destinationSignInRequest
    override val navigateToGuideAction: NavDirections =
        SignInRequestFragmentDirections.actionSignInRequestToGuide()
    override val navigateToNextParkSelectionAction: NavDirections =
        SignInRequestFragmentDirections.actionSignInRequestToParkSelection()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            body.movementMethod = ScrollingMovementMethod()
            // The indicator is visible only while requiresNotificationsPermission() returns true
            // and is otherwise removed from the layout.
            notificationsIndicator.visibility = if (requiresNotificationsPermission()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun setupClickListeners() {
        binding?.run {
            signInCta.setOnClickListener {
                // If the fragment has no activity, the tap does nothing. The fragment itself is
                // passed in so that the result comes back to onActivityResult below.
                activity?.let { context -> LoginActivity.launchForResult(context, this@SignInRequestFragment) }
            }
            createAccountCta.setOnClickListener {
                activity?.let { context -> AccountCreationActivity.launchForResult(context, this@SignInRequestFragment) }
            }
        }
    }

    override fun navigateToNext(shouldNavigateWithAnimations: Boolean) {
        // Ignores the animation argument, so park selection is always reached with
        // navigateToParkSelection's own default.
        navigateToParkSelection()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes of the sign-in and account creation screens
        if (requestCode == AccountCreationActivity.ACCOUNT_CREATION_REQUEST_CODE || requestCode == LoginActivity.LOGIN_REQUEST_CODE) {
            // A cancelled or failed result leaves the user here, free to retry or to choose the
            // other option.
            if (resultCode == Activity.RESULT_OK) {
                navigateToParkSelection()
            }
        }
    }
}
