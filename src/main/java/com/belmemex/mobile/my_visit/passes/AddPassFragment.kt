/*
 * Collects a pass number and a ZIP code, then publishes them as a fragment result under
 * REQUEST_ADD_PASS and navigates up. The add button is enabled only while both fields hold
 * non-blank text, and it is rechecked on every text change and once at setup. The pass field's end
 * icon starts the barcode scanner through the activity-result path. A successful scan is written
 * into that field, which triggers the button check again.
 */
package com.belmemex.mobile.my_visit.passes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import com.belmemex.mobile.my_visit.R
import com.belmemex.mobile.my_visit.databinding.FragmentAddPassBinding
import com.belmemex.mobile.scan_barcode.ScanBarcodeActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Form to add an owned pass by its number and ZIP code. The pass number can be typed or scanned
 * from the pass barcode; the filled form is handed to the screen that opened this one.
 */
@AndroidEntryPoint
class AddPassFragment : Hilt_AddPassFragment(R.layout.fragment_add_pass) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; callbacks that can arrive after the view
     * is gone, such as a scan result, read it as nullable.
     */
    private var binding: FragmentAddPassBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddPassBinding.bind(view).also { binding = it }

        binding.actionClose.setOnClickListener { close() }
        binding.passNumberLayout.setEndIconOnClickListener {
            ScanBarcodeActivity.launchForResult(requireActivity(), this)
        }
        binding.passNumberField.doAfterTextChanged { updateAddPassButton() }
        binding.zipField.doAfterTextChanged { updateAddPassButton() }
        binding.addPassButton.setOnClickListener {
            // Values are trimmed before sending, and the button check uses isNullOrBlank, so
            // whitespace-only input can never be submitted.
            setFragmentResult(
                REQUEST_ADD_PASS,
                bundleOf(
                    RESULT_PASS_NUMBER to binding.passNumberField.text.toString().trim(),
                    RESULT_ZIP to binding.zipField.text.toString().trim()
                )
            )
            // The result is stored before the screen closes; the fragment result API keeps it
            // until a listener for REQUEST_ADD_PASS is started.
            close()
        }
        // Sets the starting state from the current fields, for example disabled on an empty form.
        updateAddPassButton()
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or a different request code leaves the field untouched.
        if (requestCode == ScanBarcodeActivity.BARCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(ScanBarcodeActivity.BARCODE_RESULT)?.let {
                // setText fires doAfterTextChanged, so the button state updates on its own; a
                // missing extra or destroyed view is ignored.
                binding?.passNumberField?.setText(it)
            }
        }
    }

    private fun updateAddPassButton() {
        val binding = binding ?: return
        binding.addPassButton.isEnabled = !binding.passNumberField.text.isNullOrBlank() &&
            !binding.zipField.text.isNullOrBlank()
    }

    private fun close() {
        // Pops this destination; used both by the close action and after a successful submit.
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        const val REQUEST_ADD_PASS = "request:add_pass"
        const val RESULT_PASS_NUMBER = "result:pass_number"
        const val RESULT_ZIP = "result:zip"
    }
}
