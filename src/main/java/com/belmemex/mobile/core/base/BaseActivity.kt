/*
 * Shared parent for the app's activities. It slides a new screen in from the right when created
 * and back out to the right on back press, sends page-open and page-close analytics events on
 * start and stop, and calls refreshJwt on every resume. The injected fields must be set before
 * onStart, which is the first place they are read. handleError is the helper subclasses call to
 * show an error.
 */
package com.belmemex.mobile.core.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.analytics.events.AnalyticsEvent
import com.belmemex.mobile.analytics.events.PageEvent
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.interactor.session.RefreshJwt
import com.belmemex.mobile.reporting.SWLogger
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    open val screenName: String = this::class.java.simpleName

    @Inject
    lateinit var analyticsSender: AnalyticsSender
    @Inject
    lateinit var refreshJwt: RefreshJwt
    @Inject
    lateinit var swLogger: SWLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-in animation is registered as the new screen
        // opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        analyticsSender.sendEvent(PageEvent(AnalyticsEvent.Type.PAGE_OPEN, this::class.java.simpleName))
    }

    override fun onResume() {
        super.onResume()
        refreshJwt()
    }

    override fun onStop() {
        super.onStop()
        analyticsSender.sendEvent(PageEvent(AnalyticsEvent.Type.PAGE_CLOSE, this::class.java.simpleName))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Mirrors the opening animation, so leaving slides the screen out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    @Suppress("unused")
    protected fun handleError(msg: String? = null, error: Throwable? = null) {
        // Shows a long toast with the given message, or the generic error string when msg is null;
        // the throwable is logged to Timber and swLogger only when it is non-null.
        Toast.makeText(this, msg ?: getString(R.string.global_general_error_toast), Toast.LENGTH_LONG).show()
        error?.let {
            Timber.e(it)
            swLogger.record(it, this)
        }
    }
}
