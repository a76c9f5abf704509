/*
 * Launches the app as a new user and walks through onboarding, checking which steps appear for the
 * permissions held and the flags set. Permissions are granted on the shadow application before
 * each Enable tap, so the request finds them already held. The sign-in step's account-creation
 * result is passed back to the launcher activity by hand.
 */
package com.belmemex.mobile.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.signUp
import com.belmemex.mobile.start.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Onboarding from the launcher: location, notifications, sign-in request, park selection, Guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class OnboardingTest {
    private fun grant(permission: String) = shadowOf(AppRun.app).grantPermissions(permission)

    @Test
    fun newUserGoesThroughOnboardingToTheGuide() {
        val main = AppRun.launch()
        AppRun.until(what = "location request") { AppRun.screenTexts().contains("Find your way around") }
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is already granted, so this step's request is met and onboarding moves
        // on.
        AppRun.click("Enable location")
        grant(Manifest.permission.POST_NOTIFICATIONS)
        AppRun.click("Enable notifications")
        AppRun.click("Create account")

        // The sign-in request opens account creation for its result; the new user creates one.
        val request = shadowOf(main).nextStartedActivity
        val signUp = AppRun.signUp(request, "new.guest@example.test", "harbor-2024")
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent())

        // The park chooser is a dialog, and the wait ends on the latest one that is showing.
        val sheet = AppRun.until(what = "park selection") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The park list fills after the dialog shows, so the test waits for the park's row before
        // clicking it.
        AppRun.until(what = "park list") { AppRun.find(sheet.window!!.decorView, "Example Park Harbor Point") }.performClick()
        AppRun.until(what = "guide") { AppRun.screenTexts().any { "Harbor Point" in it } }
        // Choosing a park stores its id and marks onboarding complete.
        assertEquals("ep-harbor", AppRun.prefs.getString("PARK_SELECTION_KEY", null))
        assertTrue(AppRun.prefs.getBoolean("ONBOARDING_COMPLETE_KEY", false))
        // The sign-up reached the server's account-creation endpoint.
        assertTrue(StartHost.parkApi.requests.contains("POST /v1/account"))
    }

    @Test
    fun heldPermissionsSkipTheirSteps() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        grant(Manifest.permission.POST_NOTIFICATIONS)
        AppRun.launch()
        // With both permissions held, launch skips both steps and goes straight to the sign-in
        // request.
        AppRun.until(what = "sign-in request") { AppRun.screenTexts().contains("Sign in to your account") }
    }

    @Test
    fun pushConsentFlagHidesSkip() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        AppRun.flag("disable_push_consent_skip", true)
        AppRun.launch()
        AppRun.until(what = "notifications request") { AppRun.screenTexts().contains("Stay in the know") }
        // With the flag on, the notifications step shows no Skip option.
        assertFalse(AppRun.screenTexts().contains("Skip"))
    }
}
