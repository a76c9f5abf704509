/*
 * Gives screen tests one way into the app under Robolectric: helpers seed the default shared
 * preferences and the device's location, then launch the launcher activity and drive it by the
 * texts it shows. Every wait goes through until, which alternates advancing the main looper with
 * short real sleeps so background threads can post their results; click, started and the routing
 * extensions build on it. screenTexts and find walk the view trees of all resumed activities and
 * skip anything not VISIBLE. The shop helpers talk HTTP straight to StartHost's park API, outside
 * the app.
 */
package com.belmemex.mobile.start

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.belmemex.mobile.DiscoveryGuideActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Runs the app from its start for the screen tests: [StartHost] is the Application (its settings
 * point at the stand-in servers), [launch] opens the launcher activity, [until] lets the app's main
 * looper and background work run until a condition holds. State is set through the app's own
 * settings, as the app itself stores it.
 */
object AppRun {
    /**
     * The cast holds only when the test's config names StartHost as the application; otherwise it
     * throws ClassCastException.
     */
    val app: StartHost get() = RuntimeEnvironment.getApplication() as StartHost
    /**
     * Looked up on each read, so it always belongs to the application of the current test.
     */
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** A returning user: onboarding done and [parkId] selected, under the app's own keys. */
    fun returningUser(parkId: String = "ep-harbor") {
        // commit writes synchronously, so the settings are stored by the time this returns and a
        // launch that follows reads them.
        prefs.edit().putBoolean("ONBOARDING_COMPLETE_KEY", true).putString("PARK_SELECTION_KEY", parkId).commit()
    }

    /** A flag set as the debug menu's override switch sets it. */
    fun flag(key: String, on: Boolean) { prefs.edit().putBoolean(key, on).commit() }

    /** The device's location fix, set as the device sets it (its LocationManager's last known location). */
    fun deviceAt(latitude: Double, longitude: Double) {
        // The fix is stamped with the current time rather than left at zero.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
        // This sets the GPS provider's last known location, which PlayServicesLocation's fused
        // client hands back for getLastLocation and getCurrentLocation.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    /**
     * The ACTION_MAIN and CATEGORY_LAUNCHER pair a launcher sends, aimed explicitly at
     * DiscoveryGuideActivity in the app's own package.
     */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, DiscoveryGuideActivity::class.java.name)

    /**
     * setup() runs create, start, post-create, resume and visible, so the activity returned is
     * already resumed and listed by resumed().
     */
    fun launch(intent: Intent = launcherIntent()): DiscoveryGuideActivity =
        Robolectric.buildActivity(DiscoveryGuideActivity::class.java, intent).setup().get()

    /** The screen the app started last (Robolectric records it instead of starting it). */
    fun started(): Intent = until(what = "a started screen") { shadowOf(app).nextStartedActivity }

    /** Runs the app until [condition] gives a non-null value, or fails after [seconds]. */
    fun <T : Any> until(seconds: Long = 60, what: String = "condition", condition: () -> T?): T {
        // The deadline is wall-clock because idleFor only moves the looper's simulated clock, and
        // background threads need real time to finish.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 100 ms ahead and runs every task due by
            // then, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A condition that throws counts as not yet. A Boolean condition must give true,
            // because false is non-null but filtered out: until { view.isShown } returns once the
            // view shows.
            runCatching(condition).getOrNull()?.takeIf { it != false }?.let { return it }
            // Gives worker threads real time to post back before the next pass.
            Thread.sleep(30)
        }
        // fail always throws; the line after it exists only because fail is declared to return
        // Unit and this function must end with a T or a throw.
        fail("Timed out waiting for $what; screen shows: " + screenTexts().joinToString(" | "))
        throw AssertionError()
    }

    /** The texts of every visible view of the resumed activities. */
    fun screenTexts(): List<String> = ShadowLooper.idleMainLooper().let {
        // The idle above first runs pending main-thread tasks, so the list includes UI updates
        // that were already posted.
        resumed().flatMap { texts(it.window.decorView) }
    }

    /**
     * Read from the androidx.test lifecycle monitor, which Robolectric updates on every stage
     * change; paused and stopped activities are left out.
     */
    fun resumed(): List<Activity> = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).toList()

    /**
     * Depth-first in child order. An invisible or gone parent hides its whole subtree, and blank
     * texts are dropped, so an empty EditText adds nothing.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for a visible view showing [text] in a resumed activity and clicks it. */
    fun click(text: String, seconds: Long = 60) {
        // The first resumed activity with a match wins. Matching is case-insensitive on the whole
        // text, so "sign in" finds "Sign in" but "Sign" does not.
        until(seconds, "'$text'") { resumed().firstNotNullOfOrNull { find(it.window.decorView, text) } }.performClick()
        // Runs what the click posted before returning.
        ShadowLooper.idleMainLooper()
    }

    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        // A null text never matches, since null equals a non-null String gives false.
        view is TextView && view.text?.toString().equals(text, ignoreCase = true) -> view.clickableAncestor()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Only the view itself and its direct parent are tried; a clickable grandparent is not
     * reached, and when neither is clickable the text view itself is returned.
     */
    private fun View.clickableAncestor(): View =
        if (isClickable) this else (parent as? View)?.takeIf { it.isClickable } ?: this
}

/**
 * Launches [intent] and waits until the start has routed it: the splash waits for the flags, the
 * deep link and the sign-in state, then navigates once (a user can't tap before that).
 */
fun AppRun.launchRouted(intent: Intent = launcherIntent()): DiscoveryGuideActivity {
    val activity = launch(intent)
    // The cast fails if the container holds anything other than a NavHostFragment.
    val nav = (activity.supportFragmentManager.findFragmentById(com.belmemex.mobile.R.id.container)
        as androidx.navigation.fragment.NavHostFragment).navController
    // The entry in place right after setup; routing counts as done once the current entry is a
    // different object (!==), even if it shows the same destination.
    val first = nav.currentBackStackEntry
    until(what = "start routing") { nav.currentBackStackEntry !== first }
    return activity
}

/** Launches, waits for the start's routing to the Guide, then selects [tab] in the bottom navigation. */
fun AppRun.openTab(tab: Int): DiscoveryGuideActivity = launchRouted().also {
    // tab is a menu item id, not an index. Setting selectedItemId acts like a tap: the
    // item-selected listener runs and decides whether the selection sticks.
    it.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.belmemex.mobile.R.id.bottomNavView)!!.selectedItemId = tab
}

/** Creates an account on the sign-up screen [intent] opens, as a user types it, and waits until it closes signed in. */
fun AppRun.signUp(intent: Intent, email: String, password: String = "harbor-2041"): com.belmemex.mobile.signup.AccountCreationActivity {
    // Built directly rather than from a started intent, so the test holds the instance and can
    // poll isFinishing.
    val screen = Robolectric.buildActivity(com.belmemex.mobile.signup.AccountCreationActivity::class.java, intent).setup().get()
    screen.findViewById<android.widget.EditText>(com.belmemex.mobile.R.id.usernameField)!!.setText(email)
    screen.findViewById<android.widget.EditText>(com.belmemex.mobile.R.id.passwordField)!!.setText(password)
    screen.findViewById<View>(com.belmemex.mobile.R.id.createAccountButton)!!.performClick()
    until(what = "signed up") { screen.isFinishing }
    return screen
}

/** A call of the shop site to the stand-in park API; [token] is a session from [shopSession]. */
fun AppRun.shopPost(path: String, body: String, token: String? = null): String =
    (java.net.URL(StartHost.parkApi.baseUrl + path).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/json")
        token?.let { setRequestProperty("Authorization", "Bearer $it") }
        // Writing the body sends the request; reading inputStream throws an IOException for a 4xx
        // or 5xx answer, so a rejected call fails the test.
        outputStream.use { it.write(body.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

/** The shop site's session for the account made last (the stand-in's sign-in opens one for it). */
fun AppRun.shopSession(): String =
    Regex("\"Token\":\"(\\w+)\"").find(shopPost("v2/account/auth", """{"Payload":"p","Secret":"s"}"""))!!.groupValues[1]
