/*
 * Full-screen in-app browser. launch starts it with the target URL in an intent extra. onCreate
 * inflates the layout, wires the WebViewClient and the toolbar buttons, configures the WebView and
 * then loads that URL. After each page finishes, the client hides the progress spinner and enables
 * back and forward only when the WebView has history in that direction. The back, forward, refresh
 * and close buttons map directly onto WebView navigation and finish().
 */
package com.belmemex.mobile.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belmemex.mobile.core.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        setupClickListeners()

        // Applied before navigateToUrl so the first load already runs with JavaScript, DOM storage
        // and the fixed user agent.
        binding.webContent.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = ANDROID_USER_AGENT
        }

        // The URL comes from the extra that launch puts into the intent.
        navigateToUrl(destinationUrl = intent.getStringExtra(EXTRA_DESTINATION_URL) ?: "")
    }

    private fun setupListeners() {
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.webViewProgressSpinner.visibility = View.GONE
                binding.backButton.isEnabled = binding.webContent.canGoBack()
                binding.forwardButton.isEnabled = binding.webContent.canGoForward()
                super.onPageFinished(view, url)
            }
        }
    }

    private fun navigateToUrl(destinationUrl: String) {
        binding.webContent.loadUrl(destinationUrl)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            binding.webContent.goBack()
        }
        binding.forwardButton.setOnClickListener {
            binding.webContent.goForward()
        }
        binding.refreshButton.setOnClickListener {
            binding.webContent.reload()
        }
        binding.closeButton.setOnClickListener {
            finish() // Close the activity
        }
    }

    companion object {
        const val EXTRA_DESTINATION_URL = "extra:destination_url"
        private const val ANDROID_USER_AGENT = "android-webview"

        /**
         * Builds the explicit intent carrying the URL under EXTRA_DESTINATION_URL and starts it
         * from the caller's activity.
         */
        fun launch(activity: Activity, url: String) = activity.startActivity(
                Intent(activity, WebViewActivity::class.java).apply {
                    putExtra(EXTRA_DESTINATION_URL, url)
                }
        )
    }
}
