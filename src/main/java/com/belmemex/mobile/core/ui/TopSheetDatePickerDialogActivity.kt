package com.belmemex.mobile.core.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CalendarView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.databinding.DialogTopSheetDatePickerBinding
import com.belmemex.mobile.util.ParkUtils
import java.time.LocalDate
import java.time.ZoneId
import kotlin.LazyThreadSafetyMode

/**
 * Custom date picker, implemented as an Activity to make use of a [MotionLayout] scene for the top-sheet animation.
 * Simulates a DialogFragment with the top-sheet animation.
 * - When opened, it slides down from the top of the screen, overlaying the action bar.
 * - When closed, it slides back up, back to the top of the screen.
 *
 * Out of bound clicks and the back button are handled manually by transitioning back to the start scene,
 * which finishes the Activity.
 *
 * Includes a launch function that starts the picker for a result from a [Fragment]; the selected [LocalDate]
 * is returned under [KEY_SELECTED_DATE].
 *
 * Requirements:
 * - A [Fragment] to launch from.
 * - The minimum acceptable [LocalDate] value, an inclusive requirement (i.e. dates before minDate not acceptable).
 * - The optional maximum acceptable [LocalDate] value, also inclusive.
 * - A [LocalDate] to invoke as the initial selection.
 */
class TopSheetDatePickerDialogActivity : FragmentActivity() {

    companion object {
        fun launchForResult(
            fragment: Fragment,
            selectedDate: LocalDate,
            minDate: LocalDate = ParkUtils.swoBusinessDate,
            maxDate: LocalDate? = null
        ) {
            // Dates travel as Serializable extras; onCreate casts them back, so min and selected
            // must be non-null while a null max is read back as null.
            val intent = Intent(fragment.requireContext(), TopSheetDatePickerDialogActivity::class.java)
                .putExtra(KEY_MIN_DATE, minDate)
                .putExtra(KEY_MAX_DATE, maxDate)
                .putExtra(KEY_SELECTED_DATE, selectedDate)

            // The result comes back to this fragment's onActivityResult under
            // DATE_PICKER_REQUEST_CODE, with RESULT_OK only when a date was picked.
            fragment.startActivityForResult(intent, DATE_PICKER_REQUEST_CODE)
            // switch activities without animation
            fragment.activity?.overridePendingTransition(0, 0)
        }

        const val DATE_PICKER_REQUEST_CODE = 11000
        const val KEY_MIN_DATE = "min_date"
        const val KEY_MAX_DATE = "max_date"
        const val KEY_SELECTED_DATE = "selected_date"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogTopSheetDatePickerBinding.inflate(layoutInflater) }

    private lateinit var minDate: LocalDate
    private var maxDate: LocalDate? = null
    private lateinit var selectedDate: LocalDate

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing min or selected date makes this hard cast throw; the max date uses a safe cast
        // because it is optional.
        minDate = intent.getSerializableExtra(KEY_MIN_DATE) as LocalDate
        maxDate = intent.getSerializableExtra(KEY_MAX_DATE) as? LocalDate
        selectedDate = intent.getSerializableExtra(KEY_SELECTED_DATE) as LocalDate

        initViews()
    }

    private fun initViews() {
        with(binding) {
            motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) = Unit
                private var opened = false
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    // Reversing from the open scene reports endId as endScene with progress
                    // falling toward 0; finishing below 0.1 closes the activity before the sheet
                    // fully retracts.
                    if (opened && progress < 0.1F && endId == R.id.endScene) {
                        finish()
                        // leave the activity without animation
                        overridePendingTransition(0, 0)
                    }
                }
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    if (currentId == R.id.endScene) opened = true
                    // Reaching the start scene means the sheet is fully hidden, so the activity
                    // ends here too; whichever callback fires first finishes it.
                    if (currentId == R.id.startScene) {
                        finish()
                        // leave the activity without animation
                        overridePendingTransition(0, 0)
                    }
                }
            })

            binding.ivBack.setOnClickListener {
                motionLayout.transitionToStart()
            }

            // The CalendarView takes epoch millis at local midnight; selected date is set before
            // min and max.
            datepicker.date = selectedDate.toMillis()
            datepicker.minDate = minDate.toMillis()
            maxDate?.let { datepicker.maxDate = it.toMillis() }
            // The frame around the sheet acts as the outside-click area, dismissing like a dialog.
            frameLayout.setOnClickListener { motionLayout.transitionToStart() }
            datepicker.setOnDateChangeListener { _, year, month, day ->
                LocalDate.of(year, month+1, day).let {
                    onDateChanged(binding = this, date = it)
                }
            }
            binding.tvToday.setOnClickListener {
                // Today follows the park business date rather than the device date, and it is
                // returned without checking min or max.
                onDateChanged(binding, ParkUtils.swoBusinessDate)
            }

            motionLayout.transitionToEnd()
        }
    }

    private fun onDateChanged(binding: DialogTopSheetDatePickerBinding, date: LocalDate) {
        // The result is set before the close animation starts, so it is in place whenever finish()
        // runs.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SELECTED_DATE, date))
        binding.motionLayout.transitionToStart()
    }

    /**
     * For example, 2024-01-02 in UTC gives 1704153600000; other zones shift it by their offset.
     */
    private fun LocalDate.toMillis(): Long {
        return atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
    }
}
