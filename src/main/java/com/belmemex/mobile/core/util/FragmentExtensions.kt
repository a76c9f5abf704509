/*
 * Show or hide the soft keyboard from a Fragment. Both do nothing when the fragment has no
 * context.
 */
package com.belmemex.mobile.core.util

import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.fragment.app.Fragment

// Closes the soft keyboard
fun Fragment.closeKeyboard() {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Fragment.openKeyboard(v: View) {
    // The keyboard is requested only if the view accepts focus.
    if (v.requestFocus()) {
        // API 30 and up use the window insets controller, and older releases fall back to
        // InputMethodManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            v.windowInsetsController?.show(WindowInsets.Type.ime())
        } else {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
