/*
 * Launches the top-sheet date picker under Robolectric with the park business date as its minimum
 * and a selection three days later. It then taps the Today view and checks that the activity
 * finishes with RESULT_OK and returns the business date itself, not the earlier selection.
 */
package com.belmemex.mobile.core.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.belmemex.mobile.core.R
import com.belmemex.mobile.util.ParkUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopSheetDatePickerDialogActivityTest {
    @Test
    fun todayReturnsTheParkBusinessDate() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopSheetDatePickerDialogActivity::class.java)
            .putExtra(TopSheetDatePickerDialogActivity.KEY_MIN_DATE, ParkUtils.swoBusinessDate)
            .putExtra(TopSheetDatePickerDialogActivity.KEY_SELECTED_DATE, ParkUtils.swoBusinessDate.plusDays(3))
        Robolectric.buildActivity(TopSheetDatePickerDialogActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.requireViewById<android.view.View>(R.id.tvToday).performClick()
            // Idling the main looper runs anything the click posted, so the result code and intent
            // are in place before the shadow reads them.
            shadowOf(android.os.Looper.getMainLooper()).idle()

            val shadow = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, shadow.resultCode)
            assertEquals(
                ParkUtils.swoBusinessDate,
                shadow.resultIntent.getSerializableExtra(TopSheetDatePickerDialogActivity.KEY_SELECTED_DATE) as LocalDate,
            )
        }
    }
}
