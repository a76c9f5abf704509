package com.belmemex.mobile.guide

import android.view.View
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.guide.event.EventDateTimesActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.belmemex.mobile.start.launchRouted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The Guide tab from the launcher, against the stand-in park API's Harbor Point and Canyon Springs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class, qualifiers = "w400dp-h3000dp")
class GuideScreensTest {
    private val harbor = ZoneId.of("America/New_York")
    private fun day(offset: Long) = DateTimeFormatter.ofPattern("MMM d").format(LocalDate.now(harbor).plusDays(offset))

    private fun guide(): DiscoveryGuideActivity {
        AppRun.returningUser("ep-harbor")
        return AppRun.launchRouted().also { AppRun.until<Boolean>(what = "guide") { "Pirate Parade" in AppRun.screenTexts() } }
    }

    /** The view showing [text] under [root] (or the screen), and the first clickable view around it. */
    private fun view(text: String, root: View? = null): View =
        AppRun.until(what = "'$text'") { (listOfNotNull(root) + AppRun.resumed().map { it.window.decorView }).firstNotNullOfOrNull { AppRun.find(it, text) } }
    private fun tap(text: String, root: View? = null) =
        generateSequence(view(text, root)) { it.parent as? View }.first { it.isClickable }.performClick()
    private fun row(text: String, id: Int) = (view(text).parent as View).findViewById<View>(id)!!

    @Test
    fun guideShowsTheParkItsHoursAndAnEventFromTheServer() {
        guide()
        val texts = AppRun.screenTexts()
        assertTrue(texts.contains("Example Park Harbor Point"))
        assertTrue(texts.toString(), texts.any { Regex("(Open · Closes|Closed · Opens) at \\d+:\\d\\d [AP]M.*").matches(it) })
        assertTrue(texts.contains("${day(-3)} - ${day(45)}"))
    }

    @Test
    fun switchingParkInTheSheetShowsTheOtherPark() {
        guide()
        tap("Example Park Harbor Point")
        val sheet = AppRun.until(what = "sheet") { ShadowDialog.getLatestDialog()?.window?.decorView }
        tap("Example Park Canyon Springs", sheet)
        AppRun.until(what = "canyon guide") { AppRun.screenTexts().containsAll(listOf("Example Park Canyon Springs", "Desert Star Nights")) }
        assertEquals("ep-canyon", AppRun.prefs.getString("PARK_SELECTION_KEY", null))
    }

    @Test
    fun ridesListShowsWaitTimes() {
        guide()
        row("Rides", R.id.viewAll).performClick()
        AppRun.until(what = "rides list") { "Pirate Parade" !in AppRun.screenTexts() && "Gull Wing Coaster" in AppRun.screenTexts() }
        val now = LocalDateTime.now(harbor)
        val (opens, closes) = if (now.dayOfWeek >= DayOfWeek.SATURDAY) 9 to 20 else 10 to 18
        val open = now.dayOfWeek != DayOfWeek.TUESDAY && now.hour in opens until closes
        listOf("Gull Wing Coaster", "Tide Pool Spinners").forEach { ride ->
            val label = AppRun.texts(generateSequence(view(ride)) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.waitTime) }).single()
            assertTrue("$ride: $label", if (open) Regex("\\d+ min wait").matches(label) else label == "Closed")
        }
    }

    @Test
    fun eventsListShowsFeaturedTodayAndNextThirtyDays() {
        guide()
        row("Events", R.id.viewAll).performClick()
        AppRun.until(what = "events list") { AppRun.screenTexts().containsAll(listOf("Featured", "Happening today", "Next 30 days", "Bayside Kite Festival")) }
    }

    @Test
    fun eventCardOpensTheDetailAndAllItsDates() {
        val activity = guide()
        tap("Harbor Lights Nights")
        AppRun.until(what = "event detail") { "Lanterns and music light up the pier." in AppRun.screenTexts() }
        assertTrue(AppRun.screenTexts().containsAll(listOf("Get tickets", "Galley Grill", "Lantern add-on sold separately.")))
        tap("See all dates")
        val dates = Robolectric.buildActivity(EventDateTimesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppRun.until(what = "all dates") { AppRun.texts(dates.window.decorView).count { it == "6:30 PM - 7:30 PM" } > 4 }
    }

    private fun schedule() {
        guide()
        tap("Today's schedule")
        AppRun.until(what = "schedule") { AppRun.screenTexts().any { it.startsWith("Park hours") } }
    }

    @Test
    fun scheduleForAChosenDateListsThatDaysItems() {
        schedule()
        val date = generateSequence(LocalDate.now(harbor).plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.TUESDAY }
        val label = DateTimeFormatter.ofPattern("EEEE, MMM d").format(date)
        tap(date.dayOfMonth.toString())
        AppRun.until(what = "schedule of $date") { AppRun.screenTexts().count { it == label } == 2 && "Sea Lion Cove Show" in AppRun.screenTexts() }
    }

    @Test
    fun scheduleV2ListsTheDaysItems() {
        AppRun.flag("schedule_api_v2", true)
        schedule()
        // Harbor Point is closed on Tuesdays (park-data.json).
        if (LocalDate.now(harbor).dayOfWeek != DayOfWeek.TUESDAY)
            AppRun.until(what = "v2 items") { AppRun.screenTexts().containsAll(listOf("Park opens", "Gull Wing Coaster", "Sea Lion Cove Show")) }
    }
}
