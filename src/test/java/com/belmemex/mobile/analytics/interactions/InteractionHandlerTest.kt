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
    fun surveyIsAskedForOnTheFifthPoiDetailVisit() {
        val context = RuntimeEnvironment.getApplication()
        val handler = InteractionHandler(context, Lazy { context.getSharedPreferences("survey", 0) }, ConsoleLogger)
        val poiDetail = QualtricsScreen.PointOfInterestDetailScreen.viewName

        repeat(4) { handler.handleViewVisit(poiDetail) }
        handler.handleInteraction(poiDetail)
        assertNull(Qualtrics.instance().properties.getString("showSurvey"))

        handler.handleViewVisit(poiDetail)
        assertEquals("true", Qualtrics.instance().properties.getString("showSurvey"))
        assertEquals("YOUR_QUALTRICS_PROJECT_ID", Qualtrics.instance().projectId)
    }
}
