/*
 * Generic parent for view-binding fragments. onCreateView builds the binding through the
 * subclass-supplied bindingInflater, uses its root as the fragment view and keeps it until
 * onDestroyView clears it. Like the activity parent, it sends page-open and page-close analytics
 * on start and stop and calls refreshJwt on resume. It also reports view visits and interactions
 * to interactionHandler, keyed by screenName. handleError always records to swLogger, then shows
 * either a toast or a custom indefinite snackbar placed on the binding root; the snackbar needs a
 * live binding, so it does not appear after onDestroyView.
 */
package com.belmemex.mobile.core.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.analytics.events.AnalyticsEvent
import com.belmemex.mobile.analytics.events.PageEvent
import com.belmemex.mobile.analytics.interactions.InteractionHandler
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.interactor.session.RefreshJwt
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.util.exceptions.LightWeightException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragment<VB : ViewBinding>(@LayoutRes val layoutId: Int) : Fragment(layoutId) {
    /**
     * Same shape as a generated binding's inflate(inflater, parent, attachToParent), so a subclass
     * can supply that method reference directly.
     */
    abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    protected var binding: VB? = null

    open val screenName: String = this::class.java.simpleName

    @Inject
    lateinit var analyticsSender: AnalyticsSender
    @Inject
    lateinit var interactionHandler: InteractionHandler
    @Inject
    lateinit var refreshJwt: RefreshJwt
    @Inject
    lateinit var swLogger: SWLogger

    //called when the fragment's view is being built
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(binding).root
    }

    //called right after the view has been created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // screenName defaults to the class's simple name, so a visit is reported only when a
        // subclass overrides screenName with "poiDetail".
        if (screenName == "poiDetail") interactionHandler.handleViewVisit(screenName)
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

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected fun registerInteraction() {
        interactionHandler.handleInteraction(screenName)
    }

    protected open fun handleError(msg: String? = null, error: Throwable? = null, useSnackbar: Boolean = false) {
        // Every call leaves a record: with no error, msg is wrapped, or "Unknown Error" is used
        // when both are null.
        swLogger.record(error ?: LightWeightException(msg ?: "Unknown Error"), this)

        if (useSnackbar) {
            // Selects both the text and the icon. A given msg replaces the text, but the icon
            // still follows the error type; the warning is logged only when msg is null and the
            // error is not a network one.
            val isNetworkError = (error is SocketTimeoutException) || (error is IOException)

            showSnackbar(msg ?: (if (isNetworkError) {
                getString(R.string.global_connection_error)
            }
            else {
                swLogger.logWarning("\"Unexpected Error...\" snackbar shown!: ${error?.message ?: "Unknown Cause"}", this)
                getString(R.string.global_generic_error_snackbar)
            }
            ), if (isNetworkError) R.drawable.ic_no_connection else R.drawable.ic_alert)
        }
        else {
            // Skipped when the fragment is not attached to a context.
            context?.let { Toast.makeText(it, msg ?: getString(R.string.global_general_error_toast), Toast.LENGTH_LONG).show() }
        }

        error?.let {
            Timber.e(it)
        }
    }

    private fun showSnackbar(message: String, iconId: Int) {
        // Returns without showing anything once onDestroyView has cleared the binding.
        val contentView: View = binding?.root ?: return

        // Uses empty text and, further down, a transparent background so that only the custom
        // layout added below is visible; it stays until the dismiss button is tapped.
        val snackbar = Snackbar.make(contentView, "", Snackbar.LENGTH_INDEFINITE)
        val customSnackView: View = layoutInflater.inflate(R.layout.layout_snackbar, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)


        val dismissErrorButton = customSnackView.requireViewById<AppCompatImageView>(R.id.dismissErrorButton)
        customSnackView.requireViewById<AppCompatTextView>(R.id.snackBarTitle).run {
            text = message
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
        }

        dismissErrorButton.setOnClickListener {
            snackbar.dismiss()
        }

        // Index 0 places the custom view first inside the snackbar layout.
        snackbarLayout.addView(customSnackView, 0)

        snackbar.show()

        // Adds a second swLogger record for each snackbar shown by handleError.
        swLogger.record(LightWeightException("Error Snackbar Shown - Cause: $message"), this)
    }
}
