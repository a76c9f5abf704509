/*
 * Robolectric tests that drive the guide screen from the routed start, as a returning user of park
 * "ep-harbor", and poll with AppRun.until until the expected texts appear before they assert. The
 * helpers find a view by its text in a given root and then in each resumed window. They tap the
 * nearest clickable ancestor of that view, or reach a row's or card's button through the view's
 * parents. Many expectations depend on today's date in the park's zone: the park's hours, its
 * closed Tuesdays and its weekend items. The Config qualifier gives a 400dp by 3000dp screen.
 */
package com.belmemex.mobile.guide

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.categories.ParkAttractionListAdapter
import com.belmemex.mobile.detail.AccountDetailActivity
import com.belmemex.mobile.signup.AccountCreationActivity
import com.belmemex.mobile.start.shopPost
import com.belmemex.mobile.start.shopSession
import com.belmemex.mobile.start.signUp
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.badge.BadgeDrawable
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.messaging.SwrveEmbeddedCampaign
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.core.ui.TopSheetDatePickerDialogActivity
import com.belmemex.mobile.guide.event.EventDateTimesActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.belmemex.mobile.start.launchRouted
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

/** The Guide tab from the launcher, against the stand-in park API's Harbor Point and Canyon Springs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class, qualifiers = "w400dp-h3000dp")
class GuideScreensTest {
    /**
     * All date expectations are computed in this zone, so they follow the park's local day rather
     * than the JVM's default zone.
     */
    private val harbor = ZoneId.of("America/New_York")
    /**
     * Formats today plus offset days as "MMM d". For example, -3 gives the date three days back
     * and 45 gives the date 45 days ahead, the two ends of the range that the first test expects.
     */
    private fun day(offset: Long) = DateTimeFormatter.ofPattern("MMM d").format(LocalDate.now(harbor).plusDays(offset))

    /**
     * Each test that starts here sees the same park and user state.
     */
    private fun guide(): DiscoveryGuideActivity {
        AppRun.returningUser("ep-harbor")
        // "Pirate Parade" is an event card, so its presence shows that the guide has loaded server
        // data and not just its frame.
        return AppRun.launchRouted().also { AppRun.until<Boolean>(what = "guide") { "Pirate Parade" in AppRun.screenTexts() } }
    }

    /** The view showing [text] under [root] (or the screen), and the first clickable view around it. */
    private fun view(text: String, root: View? = null): View =
        AppRun.until(what = "'$text'") { (listOfNotNull(root) + AppRun.resumed().map { it.window.decorView }).firstNotNullOfOrNull { AppRun.find(it, text) } }
    /**
     * Walks up the parents from the matched view and clicks the first clickable one. The walk
     * stops at the decor view, whose parent is not a View, and first() throws if nothing on the
     * way is clickable.
     */
    private fun tap(text: String, root: View? = null) =
        generateSequence(view(text, root)) { it.parent as? View }.first { it.isClickable }.performClick()
    /**
     * The text's direct parent is taken as the row header, and the id is looked up inside it; the
     * !! throws if the header has no such child.
     */
    private fun row(text: String, id: Int) = (view(text).parent as View).findViewById<View>(id)!!

    @Test
    fun guideShowsTheParkItsHoursAndAnEventFromTheServer() {
        guide()
        val texts = AppRun.screenTexts()
        assertTrue(texts.contains("Example Park Harbor Point"))
        // The pattern accepts both the open and the closed status line, so the test passes at any
        // hour; the full text list is the failure message.
        assertTrue(texts.toString(), texts.any { Regex("(Open · Closes|Closed · Opens) at \\d+:\\d\\d [AP]M.*").matches(it) })
        // The event's date span runs from three days back to 45 days ahead.
        assertTrue(texts.contains("${day(-3)} - ${day(45)}"))
    }

    @Test
    fun switchingParkInTheSheetShowsTheOtherPark() {
        guide()
        tap("Example Park Harbor Point")
        // Polls until a dialog exists, because the sheet opens after the tap.
        val sheet = AppRun.until(what = "sheet") { ShadowDialog.getLatestDialog()?.window?.decorView }
        // Passing the sheet as the root puts it first in the search, so the sheet's entry is found
        // and not the park name on the screen behind it.
        tap("Example Park Canyon Springs", sheet)
        AppRun.until(what = "canyon guide") { AppRun.screenTexts().containsAll(listOf("Example Park Canyon Springs", "Desert Star Nights")) }
        // The choice must also be saved under the preference key, not just shown.
        assertEquals("ep-canyon", AppRun.prefs.getString("PARK_SELECTION_KEY", null))
    }

    @Test
    fun ridesListShowsWaitTimes() {
        guide()
        row("Rides", R.id.viewAll).performClick()
        // Waits until the guide's event card is gone and a ride is shown, so that the list has
        // replaced the guide.
        AppRun.until(what = "rides list") { "Pirate Parade" !in AppRun.screenTexts() && "Gull Wing Coaster" in AppRun.screenTexts() }
        val now = LocalDateTime.now(harbor)
        // DayOfWeek orders Monday to Sunday, so ">= SATURDAY" covers the whole weekend, with hours
        // 9 to 20; weekdays have hours 10 to 18.
        val (opens, closes) = if (now.dayOfWeek >= DayOfWeek.SATURDAY) 9 to 20 else 10 to 18
        // The end hour is exclusive. For example, a Saturday at 19:45 counts as open, while a
        // weekday at 18:00 counts as closed; every Tuesday counts as closed.
        val open = now.dayOfWeek != DayOfWeek.TUESDAY && now.hour in opens until closes
        // Each ride's label is found by climbing from its name to the first ancestor that holds a
        // waitTime view, and single() requires exactly one text there.
        listOf("Gull Wing Coaster", "Tide Pool Spinners").forEach { ride ->
            val label = AppRun.texts(generateSequence(view(ride)) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.waitTime) }).single()
            assertTrue("$ride: $label", if (open) Regex("\\d+ min wait").matches(label) else label == "Closed")
        }
    }

    @Test
    fun aRestaurantRowReboundToAnEventDropsItsHours() {
        // The hours view under test only appears with this flag on.
        AppRun.flag("restaurant_hours", true)
        guide()
        row("Dining", R.id.viewAll).performClick()
        // The guide also shows a Galley Grill card, so the view is taken only after the guide's
        // event card is gone, which ensures the match is in the dining list.
        val name = AppRun.until(what = "dining list") { view("Galley Grill").takeIf { "Pirate Parade" !in AppRun.screenTexts() } }
        // The first RecyclerView ancestor is the list that owns the row, which is needed to get
        // its ViewHolder.
        val list = generateSequence(name) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        val holder = list.findContainingViewHolder(name) as ParkAttractionListAdapter.ViewHolder
        val hours = holder.itemView.findViewById<RestaurantHoursView>(R.id.restaurant_hours_view)!!
        assertTrue(hours.hasRendered && hours.isShown)
        // Rebinding the same holder to an event mimics recycling: a row that first showed a
        // restaurant must hide the restaurant hours when it shows an event.
        holder.bind(ParkEvent("e1", "Harbor Lights Nights", occurrences = emptyList()), null, onItemClick = {}, onImageLoadComplete = { _, _ -> })
        assertFalse(hours.isShown)
    }

    @Test
    fun eventsListShowsFeaturedTodayAndNextThirtyDays() {
        guide()
        row("Events", R.id.viewAll).performClick()
        // All three section headers and an event must be on screen together.
        AppRun.until(what = "events list") { AppRun.screenTexts().containsAll(listOf("Featured", "Happening today", "Next 30 days", "Bayside Kite Festival")) }
    }

    @Test
    fun eventCardOpensTheDetailAndAllItsDates() {
        val activity = guide()
        tap("Harbor Lights Nights")
        AppRun.until(what = "event detail") { "Lanterns and music light up the pier." in AppRun.screenTexts() }
        // The detail must also list the linked restaurant and the note.
        assertTrue(AppRun.screenTexts().containsAll(listOf("Get tickets", "Galley Grill", "Lantern add-on sold separately.")))
        tap("See all dates")
        // Robolectric records started activities without launching them, so the date list is built
        // from the recorded intent.
        val dates = Robolectric.buildActivity(EventDateTimesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The event must show more than four occurrences of this time slot.
        AppRun.until(what = "all dates") { AppRun.texts(dates.window.decorView).count { it == "6:30 PM - 7:30 PM" } > 4 }
    }

    /**
     * Opens the guide, then the schedule screen, and waits for its park-hours line.
     */
    private fun schedule() = guide().also {
        tap("Today's schedule")
        AppRun.until<Boolean>(what = "schedule") { AppRun.screenTexts().any { it.startsWith("Park hours") } }
    }

    // Harbor Point is closed on Tuesdays (park-data.json).
    private val nextOpenDay get() = generateSequence(LocalDate.now(harbor).plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.TUESDAY }
    /**
     * Passes only once the formatted day label appears exactly twice and every given item is
     * shown; with no items, only the label is checked.
     */
    private fun showsScheduleOf(date: LocalDate, vararg items: String) {
        val label = DateTimeFormatter.ofPattern("EEEE, MMM d").format(date)
        AppRun.until<Boolean>(what = "schedule of $date") { AppRun.screenTexts().let { texts -> texts.count { it == label } == 2 && texts.containsAll(items.toList()) } }
    }

    @Test
    fun scheduleForAChosenDateListsThatDaysItems() {
        val activity = schedule()
        // Taps the date cell whose text is the day-of-month number.
        tap(nextOpenDay.dayOfMonth.toString())
        showsScheduleOf(nextOpenDay, "Sea Lion Cove Show")
        // A full day shows no empty-day placeholder under its list.
        assertFalse(activity.findViewById<View>(R.id.layoutPlaceholder)!!.isShown)
        // The day's event card is on screen, beside the events row's header.
        val events = activity.findViewById<View>(R.id.events)!!
        // The event card's left edge must fall within the screen's width, which means the card has
        // been scrolled into view.
        AppRun.until(what = "event card on screen") { AppRun.find(events, "Pirate Parade")?.let { IntArray(2).also(it::getLocationOnScreen)[0] in 0 until events.rootView.width } }
    }

    @Test
    fun scheduleOnAClosedDayNamesTheNextOpenDayAfterItAndGoesThere() {
        val activity = schedule()
        // A Tuesday with open days between today and it; the park opens again the next day.
        val closed = LocalDate.now(harbor).plusDays(2).with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY))
        val reopens = closed.plusDays(1)
        // The icon starts the date picker for a result, and the next line answers it directly with
        // the closed date, as if the user had picked it.
        activity.findViewById<View>(R.id.calendarIcon)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("selected_date", closed))
        // The message may name the reopening day by its weekday or by its month and day; either
        // counts.
        AppRun.until(what = "opens again $reopens") { AppRun.screenTexts().any { it.startsWith("The park opens again") && listOf("EEEE", "MMMM d").any { p -> DateTimeFormatter.ofPattern(p).format(reopens) in it } } }
        assertTrue("Park closed" in AppRun.texts(activity.findViewById(R.id.layoutPlaceholder)!!))
        tap("Go to next open day")
        showsScheduleOf(reopens, "Sea Lion Cove Show")
    }

    @Test
    fun scheduleV2ForAChosenDateListsThatDaysItemsAndATicketedOneOpensTheShop() {
        // This test runs the schedule against the v2 schedule API.
        AppRun.flag("schedule_api_v2", true)
        val activity = schedule()
        // Harbor Lights and its lantern add-on (a ticketed item) run on weekends.
        val saturday = nextOpenDay.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
        activity.findViewById<View>(R.id.calendarIcon)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("selected_date", saturday))
        showsScheduleOf(saturday, "Park opens", "Gull Wing Coaster", "Sea Lion Cove Show", "Lantern Pass")
        assertFalse(activity.findViewById<View>(R.id.layoutPlaceholder)!!.isShown)
        tap("Lantern Pass")
        // The ticketed item starts at 18:30 park time. As an Instant, it prints in UTC with a
        // trailing Z, so during daylight time it reads 22:30Z.
        val start = ZonedDateTime.of(saturday, LocalTime.of(18, 30), harbor).toInstant()
        // The shop URL must carry the product path and that start time as a query.
        assertTrue(startedScreen(ShopWebViewActivity::class.java).getStringExtra("extra:destination_url")!!.endsWith("/ep-harbor/products/gfp-lantern?startDateTime=$start"))
    }

    /** The card (from its name) and its button [id]. */
    private fun card(name: String, id: Int) = generateSequence(view(name)) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(id) }

    @Test
    fun poiCardOfARestaurantWithAllDayDiningOpensItsDetail() {
        val activity = guide()
        tap("Galley Grill")
        AppRun.until(what = "POI detail") { "Peanut-free kitchen." in AppRun.screenTexts() }
        // Its flag shows, and the expanded title keeps clear of it.
        val flag = activity.findViewById<View>(com.belmemex.maps.R.id.allDayDiningFlagNew)!!
        val toolbar = activity.findViewById<CollapsingToolbarLayout>(com.belmemex.maps.R.id.collapsingToolbar)!!
        // Polls until layout has given the flag a width and the expanded title's end margin
        // exceeds it.
        AppRun.until(what = "flag") { flag.isShown && flag.width > 0 && toolbar.expandedTitleMarginEnd > flag.width }
    }

    @Test
    fun poiCardDirectionsOpenTheMapTabOnThatPoi() {
        val activity = guide()
        card("Gull Wing Coaster", R.id.directionsCta).performClick()
        // The callout's texts are trimmed before the name is compared.
        AppRun.until(what = "map callout") { "Gull Wing Coaster" in AppRun.texts(activity.findViewById(com.belmemex.maps.R.id.poiCallout)!!).map(String::trim) }
        // The bottom navigation must also have switched to the map tab.
        assertEquals(com.belmemex.mobile.R.id.destinationMap, activity.findViewById<BottomNavigationView>(com.belmemex.mobile.R.id.bottomNavView)!!.selectedItemId)
    }

    @Test
    fun poiCardShopCtaOpensTheOrderingPageOrTheProductPage() {
        guide()
        card("Galley Grill", R.id.cta).performClick()
        val order = AppRun.started()
        assertEquals(ShopWebViewActivity::class.java.name, order.component?.className)
        // The ordering page URL is built from the park API's base URL, the park id and the POI id.
        assertEquals(StartHost.parkApi.baseUrl + "mfo/ep-harbor/hp-galley-grill", order.getStringExtra("extra:destination_url"))
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(order.getBooleanExtra("extra:is_mfo_origin", false))
        card("Bayside Cabanas", R.id.cta).performClick()
        val product = AppRun.started()
        assertTrue(product.getStringExtra("extra:destination_url")!!.endsWith("/ep-harbor/pois/hp-cabanas/products/gfp-cabana"))
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(product.getBooleanExtra("extra:is_mfo_origin", true))
    }

    @Test
    fun calendarPickerShowsThePickedDatesSchedule() {
        val activity = schedule()
        activity.findViewById<View>(R.id.calendarIcon)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The picker is started for a result, and it must be the top-sheet date picker.
        assertEquals(TopSheetDatePickerDialogActivity::class.java.name, picker.component?.className)
        // It opens on the date the schedule shows.
        assertTrue(DateTimeFormatter.ofPattern("EEEE, MMM d").format(picker.getSerializableExtra("selected_date") as LocalDate) in AppRun.screenTexts())
        // A week after an open day falls on the same weekday, so it is also open.
        val date = nextOpenDay.plusDays(7)
        // The picker's earliest allowed date must not exclude the date picked below.
        assertTrue(picker.getSerializableExtra("min_date") as LocalDate <= date)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selected_date", date))
        showsScheduleOf(date, "Sea Lion Cove Show")
    }

    @Test
    fun scheduleTapsOpenTheShowsPoiAndTheEvent() {
        val activity = schedule()
        tap(nextOpenDay.dayOfMonth.toString())
        showsScheduleOf(nextOpenDay, "Sea Lion Cove Show", "Pirate Parade")
        tap("Sea Lion Cove Show")
        AppRun.until(what = "show's POI detail") { "A 20 minute show at the cove amphitheater." in AppRun.screenTexts() }
        // Returns from the POI detail to the schedule before the second tap.
        activity.onBackPressedDispatcher.onBackPressed()
        tap("Pirate Parade")
        AppRun.until(what = "event detail") { "A daily parade of pirates, parrots and bubbles." in AppRun.screenTexts() }
    }

    /** The next started screen of class [cls] (screens started before it are passed over). */
    private fun startedScreen(cls: Class<*>) =
        AppRun.until(what = cls.simpleName) { shadowOf(AppRun.app).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

    @Test
    fun promotionFromACampaignShowsAndItsTapOpensTheShopAndIsRecorded() {
        // Published as a marketing console would: embedded message data, schema 1.x, for Harbor Point.
        val message = SwrveEmbeddedMessage(41, """{"schema_version":"1.2","campaign_title":"Splash Pass sale",
            "action":{"type":"url","url":"https://shop.example.test/splash"},"display_rank":1,"park_id":"EP-HARBOR"}""", listOf("Open"))
        // The campaign is added to the SDK before the guide is built, so the guide can pick it up
        // as it loads. The upper-case park_id in the message must still match the selected park.
        val sdk = SwrveSDK.getInstance().apply { messageCenterCampaigns.add(SwrveEmbeddedCampaign(7, message)) }
        guide()
        tap("Splash Pass sale")
        assertEquals("https://shop.example.test/splash", startedScreen(ShopWebViewActivity::class.java).getStringExtra("extra:destination_url"))
        // Exactly one button press must be recorded: this message with its "Open" button.
        AppRun.until(what = "click recorded") { sdk.pressedButtons == listOf(message to "Open") }
        // Seen once per guide view that showed it (the start's routing builds the guide a second time).
        assertTrue(sdk.shownMessages.isNotEmpty() && sdk.shownMessages.all { it === message })
    }

    @Test
    fun accountMenuOpensTheAccountAndTheSignedInCartShowsItsCountAndOpensTheCart() {
        guide()
        AppRun.click("Account")
        // The account screen is built from the recorded intent, because Robolectric does not
        // launch it.
        Robolectric.buildActivity(AccountDetailActivity::class.java, startedScreen(AccountDetailActivity::class.java)).setup()
        AppRun.click("Don't have an account? Create one")
        // The nanoTime suffix makes the email new on each run, so sign-up never meets an existing
        // account.
        AppRun.signUp(startedScreen(AccountCreationActivity::class.java), "cara.cart${System.nanoTime()}@example.test")
        // The shop site puts two cabanas in the cart.
        AppRun.shopPost("v1/ecomm/cart", """{"GFPId":"gfp-cabana","Quantity":2}""", AppRun.shopSession())

        // Relaunches the routed start so the guide is built again with the signed-in user and the
        // filled cart.
        val guide = AppRun.launchRouted()
        // The guide fragment sits among the children of the container fragment, so it is searched
        // there.
        val fragment = AppRun.until(what = "guide") { guide.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.firstOrNull { it is GuideFragment } }
        // The badge is a private field of the fragment, read through reflection.
        val badge = GuideFragment::class.java.getDeclaredField("cartBadgeDrawable").apply { isAccessible = true }
        // The badge must be visible and must show 2, the quantity posted to the cart.
        AppRun.until(what = "cart badge 2") { (badge.get(fragment) as BadgeDrawable).run { isVisible && number == 2 } }
        AppRun.find(guide.window.decorView, "Cart")!!.performClick()
        assertTrue(startedScreen(ShopWebViewActivity::class.java).getStringExtra("extra:destination_url")!!.endsWith("/checkout/cart"))
    }

    @Test
    fun pullToRefreshReloadsThePoisAndEventsFromTheServer() {
        // The swipe layout belongs to the guide activity returned by guide().
        val swipe = guide().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // Counts the requests so far to the park's POI and events endpoints.
        fun asked() = StartHost.parkApi.requests.count { it in setOf("GET /v1/park/ep-harbor/poi", "GET /v1/park/ep-harbor/events") }
        // The baseline lets the check below require at least two new requests, one per endpoint.
        // The refresh listener is read from the private mListener field and called directly.
        val before = asked()
        // A pull shows the spinner and calls the listener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Forced: both are asked again although the cache is fresh.
        AppRun.until(what = "refreshed") { !swipe.isRefreshing && asked() >= before + 2 && "Pirate Parade" in AppRun.screenTexts() }
    }
}
