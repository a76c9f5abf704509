/*
 * Runs the sign-in screen: it collects credentials, sends them as actions into the view model's
 * transformer, and draws each state that comes back. Clicks feed the relay. The stream moves to an
 * IO thread for the model, then back to the main thread for accept, and it is disposed along with
 * the lifecycle. A successful login, either from sign-in or from the account creation screen it
 * launches, ends in setResult. That hands the redirect URL back to a caller that asked for a
 * result and finishes. finish may then start the main screen when the intent flags an added
 * account.
 */
package com.belmemex.mobile.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.core.util.closeKeyboard
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.login.databinding.ActivityLoginBinding
import com.belmemex.mobile.signup.AccountCreationActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), Consumer<State> {

    /**
     * The relay has no backing buffer, so actions emitted before setupViewModel subscribes are
     * dropped. onCreate subscribes before it wires any click listener.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val actions: PublishRelay<Action> = PublishRelay.create()

    @Inject
    @Named("Main")
    lateinit var mainLauncher: Launcher

    @Inject
    lateinit var baseUrlPrefs: BaseUrlPrefs

    /**
     * NONE is enough here because the binding is only touched from main-thread lifecycle and UI
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupClickListeners so the relay already has a subscriber when the first
        // SignIn is sent.
        setupViewModel()
        setupClickListeners()
        setupCtaText()
        setupForgotPassword()
        setupKeyboardDismissTouchListener()
    }

    // Clicking on an empty area of the screen dismisses the keyboard.
    private fun setupKeyboardDismissTouchListener() {
        // The listener is on the root layout, so it fires for taps that land outside the child
        // views.
        binding.root.setOnClickListener { view ->
            if (view !is EditText) {
                closeKeyboard()

                // clear the focus for the input fields
                binding.usernameField.clearFocus()
                binding.passwordField.clearFocus()
            }
        }
    }

    private fun setupViewModel() {
        // The view model's transformer runs on the IO scheduler. States come back on the main
        // thread because accept changes views, and AutoDispose ends the subscription with the
        // lifecycle.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(this)
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener {
            actions.accept(
                Action.SignIn(
                    username = binding.usernameField.text.toString().trimEnd(),
                    password = binding.passwordField.text.toString(),
                )
            )
        }

        binding.actionClose.setOnClickListener { onBackPressed() }

        binding.usernameField.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Asks the system for autofill suggestions as soon as the username gets focus. The
                // call is skipped when there is no AutofillManager.
                getSystemService(AutofillManager::class.java)?.requestAutofill(view)
            }
        }
    }

    private fun setupCtaText() {
        val textView = binding.createAccountCta
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.createAccountCtaText))
        val spans = arrayOf(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            StyleSpan(Typeface.BOLD)
        )
        spannableStringBuilder.append(" ")
        // Records where the appended text begins. For example, a first string of 20 characters
        // plus the space gives start 21, so only the second string gets the colour and bold spans.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(getString(R.string.createAccountCtaTextAppend))
        for (span in spans) {
            // INCLUSIVE_EXCLUSIVE means text inserted at the span start is styled, but text added
            // after the end is not.
            spannableStringBuilder.setSpan(span, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Wraps the result in an immutable SpannedString, so later changes to the builder cannot
        // reach the view.
        textView.text = SpannedString(spannableStringBuilder)
        binding.createAccountCta.setOnClickListener {
            AccountCreationActivity.launchForResult(this)
        }
    }

    private fun setupForgotPassword() {
        // The path is appended to the configured web view base URL, so that base must end with a
        // slash.
        val forgotPasswordUrl = baseUrlPrefs.webViewUrl + "account/forgot-password/"
        binding.forgotPassword.setOnClickListener {
            WebViewActivity.launch(this, forgotPasswordUrl)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Not LOGIN_REQUEST_CODE: the code this screen expects back from the account creation it
        // launches. A successful sign-up ends login with success too.
        if (requestCode == AccountCreationActivity.ACCOUNT_CREATION_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            setResult(true)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun accept(state: State) {
        when (state) {
            State.Loading -> beginLoading()

            State.LoginSuccessful -> {
                endLoading()
                // setResult also calls finish, so a successful login closes this screen.
                setResult(true)
            }

            is State.LoginFailed -> {
                endLoading()

                val errorMessage = state.errorMessage
                val error = state.error
                val message = when {
                    // The message reported with the failure takes priority. Without one, an HTTP
                    // 401 means bad credentials, and any other error, including non-HTTP ones,
                    // gets the generic text.
                    !errorMessage.isNullOrEmpty() -> errorMessage
                    error is HttpException && error.code() == 401 -> getString(R.string.errorLoginInvalidCredentials)
                    else -> getString(R.string.errorGenericLoginFailure)
                }
                handleError(
                    msg = message,
                    error = error
                )
            }

            State.InvalidEmail -> {
                endLoading()
                // Validation errors show inline on the matching field. beginLoading clears them on
                // the next attempt.
                binding.usernameLayout.error = getString(R.string.errorInvalidEmail)
            }

            State.InvalidPassword -> {
                endLoading()
                binding.passwordLayout.error = getString(R.string.errorInvalidPassword)
            }
        }
    }

    private fun beginLoading() {
        // Stale field errors are cleared, and the inputs are locked, so no second SignIn can be
        // sent while one is in progress.
        binding.loginProgressSpinner.visibility = View.VISIBLE
        binding.usernameLayout.error = null
        binding.passwordLayout.error = null

        binding.loginButton.isEnabled = false
        binding.usernameField.isEnabled = false
        binding.passwordField.isEnabled = false
    }

    private fun endLoading() {
        binding.loginProgressSpinner.visibility = View.GONE

        binding.loginButton.isEnabled = true
        binding.usernameField.isEnabled = true
        binding.passwordField.isEnabled = true
    }

    private fun setResult(success: Boolean) {

        // If we started this activity with a expectation to get a result from it, return the same
        if (callingActivity != null) {
            val intent = Intent().apply {
                // Echoes back whatever redirect URL the launcher passed, under the same key. This
                // is null when none was given, for example via the fragment launcher.
                putExtra("redirectUrl", getIntent().getStringExtra(REDIRECT_URL))
            }
            setResult(if (success) RESULT_OK else RESULT_CANCELED, intent)
        }

        // kill this activity
        finish()
    }

    override fun finish() {
        super.finish()
        // The extra defaults to false, so the main screen is only launched when a caller
        // explicitly set IS_ADDING_ACCOUNT.
        val isAddingAccount = intent.getBooleanExtra("IS_ADDING_ACCOUNT", false)
        if (isAddingAccount) {
            mainLauncher.launch()
        }
    }

    companion object {

        /**
         * Callers match this code in their own onActivityResult to spot a returning login.
         */
        const val LOGIN_REQUEST_CODE = 8290
        const val REDIRECT_URL = "redirectUrl"
        fun launchForResult(
            activity: Activity,
            redirectUrl: String?
        ) {
            val loginIntent = Intent(activity, LoginActivity::class.java)
            // The extra is only added when a redirect URL exists, so the activity reads null
            // otherwise.
            redirectUrl?.let {
                loginIntent.putExtra(REDIRECT_URL, it)
            }
            activity.startActivityForResult(
                loginIntent,
                LOGIN_REQUEST_CODE
            )
        }

        @Suppress("Deprecation")
        fun launchForResult(
            activity: Activity,
            fragment: Fragment
        ) {
            val loginIntent = Intent(activity, LoginActivity::class.java)
            // Starting from the fragment delivers the result to that fragment's onActivityResult.
            // This path passes no redirect URL.
            fragment.startActivityForResult(
                loginIntent,
                LOGIN_REQUEST_CODE
            )
        }
    }
}
