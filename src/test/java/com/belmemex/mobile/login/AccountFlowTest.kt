/*
 * Drives the account flows end to end on the Robolectric runner, against the park API server
 * StartHost exposes, whose request log lets tests count calls by path. Most tests start from
 * openAccount, which signs in a returning user on the Guide and builds the account screen from the
 * intent the Account tap started. openLogin then builds LoginActivity the same way. Results are
 * passed back by hand with receiveResult, because each activity here is built separately. Other
 * tests call the authenticator service directly, or change flags and base URLs through the debug
 * menu.
 */
package com.belmemex.mobile.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmemex.assets.AuthenticationConfig
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.auth.AccountAuthenticator
import com.belmemex.mobile.auth.AuthenticatorService
import com.belmemex.mobile.debugmenu.DebugMenuActivity
import com.belmemex.mobile.detail.AccountDetailActivity
import com.belmemex.mobile.signup.AccountCreationActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.belmemex.stubs.parkapi.ParkApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From the Guide's account menu: sign in and out, account creation, pages, debug menu; the system's account authenticator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class, qualifiers = "h1200dp")
class AccountFlowTest {
    /**
     * Kept as a field so flagOverrideChangesWhatTheFlagReports can pause and resume the Guide that
     * openAccount built.
     */
    private lateinit var main: ActivityController<DiscoveryGuideActivity>

    /** Returning user on the Guide taps Account; the nav action starts the account screen. */
    private fun openAccount(): AccountDetailActivity {
        AppRun.returningUser()
        main = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        AppRun.until(what = "guide") { AppRun.screenTexts().any { "Harbor Point" in it } }
        AppRun.click("Account")
        // nextStartedActivity pops the intent queued by the Account tap, and setup() takes the
        // account screen through create, start and resume.
        return Robolectric.buildActivity(AccountDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = requireViewById<View>(id).performClick()
    /**
     * Yields null while the field shows no error, which keeps AppRun.until polling until an error
     * is set.
     */
    private fun Activity.error(id: Int) = requireViewById<TextInputLayout>(id).error?.toString()

    /** The account screen's Sign in button opens LoginActivity for its result. */
    private fun openLogin(account: AccountDetailActivity): Pair<Intent, LoginActivity> {
        account.tap(R.id.loginButton)
        val request = shadowOf(account).nextStartedActivity
        // Started for a result, so the system names the caller.
        val login = Robolectric.buildActivity(LoginActivity::class.java, request)
        shadowOf(login.get()).setCallingActivity(account.componentName)
        return request to login.setup().get()
    }

    /**
     * Creates an account on the park API by posting the email and password to v1/account, so a
     * later sign-in with the same pair can succeed. The 200 check stops the test at once if the
     * server refuses.
     */
    private fun knownAccount(email: String, password: String) {
        val connection = URL(StartHost.parkApi.baseUrl + "v1/account").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"Email":"$email","Password":"$password"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun knownAccountSignsInAndSignsOut() {
        knownAccount("ann.rider@example.test", "coaster-99")
        val account = openAccount()
        val (request, login) = openLogin(account)
        login.type(R.id.usernameField, "ann.rider@example.test")
        login.type(R.id.passwordField, "coaster-99")
        login.tap(R.id.loginButton)
        // Sign-in does not finish within the tap, so the test polls until the login screen
        // finishes itself.
        AppRun.until(what = "signed in") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Hands the OK result to the account screen by hand, which moves it into its signed-in
        // state.
        shadowOf(account).receiveResult(request, Activity.RESULT_OK, Intent())
        AppRun.until(what = "account email") { AppRun.screenTexts().containsAll(listOf("My account", "ann.rider@example.test")) }

        AppRun.click("Sign out")
        AppRun.until(what = "signed out") { AppRun.screenTexts().contains("Account and settings") }
        // Sign-out keeps the system account but clears its access token and stored password, and
        // asks the server to invalidate the JWT. single() also fails if more than one account
        // exists.
        val stored = AccountManager.get(AppRun.app).getAccountsByType("com.belmemex.mobile.account").single()
        assertNull(AccountManager.get(AppRun.app).peekAuthToken(stored, "CONSUMER_ACCESS"))
        assertNull(AccountManager.get(AppRun.app).getPassword(stored))
        assertTrue(StartHost.parkApi.requests.contains("POST /v1/account/invalidate-jwt"))
    }

    @Test
    fun refusedSignInShowsTheServersMessage() {
        // The stand-in can't open the sealed payload to check a password, so the refusal is the
        // server's own 401 error body, answered once.
        StartHost.parkApi.failNext("v2/account/auth", 401,
            """{"Title":"Unauthorized","Detail":"The email or password is incorrect.","Status":401}""")
        val (_, login) = openLogin(openAccount())
        login.type(R.id.usernameField, "ann.rider@example.test")
        login.type(R.id.passwordField, "wrong-pass")
        login.tap(R.id.loginButton)
        // The latest toast text stays null until a toast is shown, and that ends the wait.
        AppRun.until(what = "error toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals("The email or password is incorrect.", ShadowToast.getTextOfLatestToast())
        // The login screen stays open after the refusal.
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedBeforeAnyCall() {
        val (_, login) = openLogin(openAccount())
        // Counts the earlier auth requests so that only calls made by this test are compared at
        // the end.
        val before = StartHost.parkApi.requests.count { "account/auth" in it }
        // Both the empty string and an address with no domain must fail the local check.
        for (email in listOf("", "guest@")) {
            login.type(R.id.usernameField, email)
            login.type(R.id.passwordField, "secret1")
            login.tap(R.id.loginButton)
            assertEquals("Enter a valid email address", AppRun.until(what = "email error") { login.error(R.id.usernameLayout) })
            // Clearing the error makes the next pass wait for a newly set error, not the one left
            // by the previous address.
            login.requireViewById<TextInputLayout>(R.id.usernameLayout).error = null
        }
        assertEquals(before, StartHost.parkApi.requests.count { "account/auth" in it })
    }

    @Test
    fun systemAddsAnAccountThroughLoginAndTheAuthenticatorRenewsItsToken() {
        knownAccount("cal.visitor@example.test", "lighthouse-7")
        // The system binds the authenticator service to add an account, then starts the intent it answers.
        val service = Robolectric.buildService(AuthenticatorService::class.java).create().get()
        // onBind must return a binder for the authenticator intent, or the system could not reach
        // the authenticator.
        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        // addAccount returns no account but a Bundle whose KEY_INTENT opens LoginActivity, and the
        // login screen is built from that intent.
        val add = service.authenticator.addAccount(null, AuthenticationConfig.ACCOUNT_TYPE, null, null, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java, add.getParcelable<Intent>(AccountManager.KEY_INTENT)).setup().get()
        login.type(R.id.usernameField, "cal.visitor@example.test")
        login.type(R.id.passwordField, "lighthouse-7")
        login.tap(R.id.loginButton)
        AppRun.until(what = "signed in") { login.isFinishing }
        // After this sign-in the login screen starts the Guide.
        assertEquals(DiscoveryGuideActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component?.className)

        val accounts = AccountManager.get(AppRun.app)
        val account = accounts.getAccountsByType(AuthenticationConfig.ACCOUNT_TYPE).single()
        // Asks the authenticator directly for an access token of the account that the sign-in
        // stored.
        fun token() = service.authenticator.getAuthToken(null, account, AccountAuthenticator.ACCESS_TYPE, null)
            .getString(AccountManager.KEY_AUTHTOKEN)
        val cached = token()
        // The first call returns the token that sign-in cached in AccountManager.
        assertEquals(accounts.peekAuthToken(account, AccountAuthenticator.ACCESS_TYPE), cached)
        // Without a cached token it signs in again with the stored password.
        accounts.invalidateAuthToken(AuthenticationConfig.ACCOUNT_TYPE, cached)
        val signIns = StartHost.parkApi.requests.count { "account/auth" in it }
        // With the cache invalidated, the token is different and exactly one more auth request
        // reached the server.
        assertNotEquals(cached, token())
        assertEquals(signIns + 1, StartHost.parkApi.requests.count { "account/auth" in it })
    }

    @Test
    fun accountAndLoginScreensOpenTheirPages() {
        val account = openAccount()
        // Reads the URL extra carried by in-app page intents, or, for a system intent such as app
        // settings, its action.
        fun opened() = shadowOf(account).nextStartedActivity.let { it.getStringExtra("extra:destination_url") ?: it.action }
        AppRun.click("Privacy policy")
        assertEquals("https://policies.example/policies/privacy-policy/", opened())
        AppRun.click("App settings")
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened())
        AppRun.click("Leave feedback")
        // The feedback intent is not started at once, so the test waits for one to be queued. peek
        // leaves it in the queue for opened() to pop.
        AppRun.until(what = "survey page") { shadowOf(account).peekNextStartedActivity() }
        assertTrue(opened()!!.startsWith("https://surveys.example/jfe/form/"))

        val (_, login) = openLogin(account)
        login.tap(R.id.forgotPassword)
        assertEquals("https://park.example/philadelphia/account/forgot-password/",
            shadowOf(login).nextStartedActivity.getStringExtra("extra:destination_url"))
    }

    @Test
    fun accountCreationShowsTheOptInByFlagAndRefusesAShortPassword() {
        // The flag is set before any screen opens, so the sign-up form sees it when it is built.
        AppRun.flag("marketing_opt_in", true)
        val account = openAccount()
        AppRun.click("Don't have an account? Create one")
        val signUp = Robolectric.buildActivity(AccountCreationActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        assertTrue(AppRun.texts(signUp.window.decorView).any { it.startsWith("Send me news and offers") })
        val creations = StartHost.parkApi.requests.count { it == "POST /v1/account" }
        signUp.type(R.id.usernameField, "dee.guest@example.test")
        // Five characters, one short of the six-character minimum named in the error.
        signUp.type(R.id.passwordField, "abc12")
        signUp.tap(R.id.createAccountButton)
        assertEquals("Your password must be at least 6 characters", AppRun.until(what = "password error") { signUp.error(R.id.passwordLayout) })
        // No account-creation request went out for the refused password.
        assertEquals(creations, StartHost.parkApi.requests.count { it == "POST /v1/account" })
    }

    /**
     * Turns on the debug menu flag, taps the hidden view four times to show the Debug menu row,
     * then builds the menu from the intent that row starts.
     */
    private fun openDebugMenu(): DebugMenuActivity {
        AppRun.flag("android_debug_menu", true)
        val account = openAccount()
        // The screen's first list (its sign-in state, answered on io) comes before the taps' reload.
        AppRun.until(what = "account list") { AppRun.screenTexts().contains("Privacy policy") }
        repeat(4) { account.tap(R.id.debug_menu_hidden_view) }
        AppRun.click("Debug menu")
        return Robolectric.buildActivity(DebugMenuActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
    }

    @Test
    fun baseUrlChosenInTheDebugMenuIsUsedByTheNextRequest() {
        // A second server, whose request log shows whether the app moved to the chosen base URL.
        val other = ParkApiServer().start()
        val menu = openDebugMenu()
        // Waits for the stored URLs to load, which leaves the custom option checked.
        AppRun.until(what = "base urls") { menu.requireViewById<CompoundButton>(R.id.appBaseCustomRadio).isChecked }
        menu.type(R.id.appBaseEdit, other.baseUrl)
        // Backing out finishes the menu, and the next launch must then use the typed URL.
        menu.onBackPressedDispatcher.onBackPressed()
        assertTrue(menu.isFinishing)

        // A fresh launch sends its requests again, and the wait ends on the first one the other
        // server logs.
        AppRun.launch()
        AppRun.until(what = "request to the chosen server") { other.requests.isNotEmpty() }
        other.stop()
    }

    @Test
    fun aPresetTappedBeforeTheUrlsLoadLeavesTheStoredUrlsAsTheyAre() {
        // Started, not resumed: the base URLs are not asked for yet.
        val menu = Robolectric.buildActivity(DebugMenuActivity::class.java).create().start().get()
        // Taps the preset while no base URLs have been loaded.
        menu.tap(R.id.appBaseQARAdio)
        menu.onBackPressedDispatcher.onBackPressed()
        assertTrue(menu.isFinishing)
        // The stored app base URL is still the park API server's own.
        assertEquals(StartHost.parkApi.baseUrl, AppRun.prefs.getString("pref-appbase-url", null))
    }

    @Test
    fun flagOverrideChangesWhatTheFlagReports() {
        val menu = openDebugMenu()
        // Buy item of the Guide's bottom navigation, hidden while mobile_buy_tab is off.
        val buy = main.get().requireViewById<BottomNavigationView>(com.belmemex.mobile.R.id.bottomNavView).menu
            .findItem(com.belmemex.mobile.R.id.destinationBuy)
        assertFalse(buy.isVisible)
        // Finds the flag's title text in the menu, then reaches the switch in its row through the
        // parent view.
        val title = AppRun.until(what = "flag row") { AppRun.find(menu.window.decorView, "mobile_buy_tab") as? TextView }
        (title.parent as ViewGroup).requireViewById<CompoundButton>(R.id.itemSwitch).performClick()
        // Pausing and resuming the Guide makes it apply the override, so the Buy item shows.
        main.pause().resume()
        assertTrue(buy.isVisible)

        // Restore defaults drops the override, and the next resume hides the item again.
        AppRun.click("Restore defaults")
        main.pause().resume()
        assertFalse(buy.isVisible)
    }
}
