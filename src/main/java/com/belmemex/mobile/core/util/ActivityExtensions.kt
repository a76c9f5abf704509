/*
 * Hides the soft keyboard using the focused view's window token, and does nothing when no view has
 * focus or the service is missing.
 */
package com.belmemex.mobile.core.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

// Closes the soft keyboard
fun Activity.closeKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    currentFocus?.let { view ->
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
