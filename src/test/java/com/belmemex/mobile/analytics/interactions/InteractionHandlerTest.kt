/*
 * Drives InteractionHandler under Robolectric with real shared preferences, and reads the survey
 * SDK's properties and a private counter. Four visits to the POI detail screen plus one
 * interaction set nothing, and the fifth visit sets "showSurvey". Two more visits inside the
 * launch delay add no attempt. After each wall-clock wait, the private attemptsToShowSurvey
 * counter is read through reflection.
 */
package com.belmemex.mobile.analytics.interactions

import android.app.Application
import com.belmemex.mobile.analytics.util.QualtricsScreen
import com.belmemex.mobile.reporting.ConsoleLogger
import com.qualtrics.digital.Qualtrics
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionHandlerTest {

    @Test
    fun surveyIsAskedForOnTheFifthPoiDetailVisitOneAtATime() {
        val context = RuntimeEnvironment.getApplication()
        // The preferences file is named "survey" and opened with mode 0, which is MODE_PRIVATE.
        val handler = InteractionHandler(context, Lazy { context.getSharedPreferences("survey", 0) }, ConsoleLogger)
        val poiDetail = QualtricsScreen.PointOfInterestDetailScreen.viewName

        repeat(4) { handler.handleViewVisit(poiDetail) }
        // The interaction comes after four visits and is expected to leave the property unset.
        handler.handleInteraction(poiDetail)
        assertNull(Qualtrics.instance().properties.getString("showSurvey"))

        handler.handleViewVisit(poiDetail)
        assertEquals("true", Qualtrics.instance().properties.getString("showSurvey"))
        // The SDK is expected to have been set up with the project id string that the handler
        // holds.
        assertEquals("YOUR_QUALTRICS_PROJECT_ID", Qualtrics.instance().projectId)

        // Two more visits come within the survey's launch delay and ask for no second survey.
        repeat(2) { handler.handleViewVisit(poiDetail) }
        // attemptsToShowSurvey is private, so it is opened through reflection.
        val attempts = InteractionHandler::class.java.getDeclaredField("attemptsToShowSurvey").apply { isAccessible = true }
        // This is a real four-second sleep, so the delayed attempt has run before the count is
        // read. The test therefore takes at least eight seconds.
        Thread.sleep(4000)
        // The survey SDK's intercepts don't pass here: one failed attempt, and the next visit may try again.
        assertEquals(1, attempts.getInt(handler))
        handler.handleViewVisit(poiDetail)
        Thread.sleep(4000)
        // The one visit after the failed attempt is expected to add exactly one more attempt.
        assertEquals(2, attempts.getInt(handler))
    }
}
