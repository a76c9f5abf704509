/*
 * Runs the sign-up screen. A tap on the create button pushes a CreateAccount action into the
 * relay. The view model's transformer processes it on an IO thread, and each resulting State comes
 * back on the main thread to accept. When the account is created, accept sends SignInToNewAccount
 * with the same field text. Once that sign-in attempt completes, the screen returns RESULT_OK and
 * finishes. The relay must be subscribed in onCreate before any click can fire, and autoDispose
 * ends that subscription with the lifecycle.
 */
package com.belmemex.mobile.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.autofill.AutofillManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.flags.impl.bool.MarketingOptInFeatureFlag
import com.belmemex.mobile.login.R
import com.belmemex.mobile.login.databinding.ActivityCreateAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class AccountCreationActivity : Hilt_AccountCreationActivity(), Consumer<State> {

    companion object {

        /**
         * The fixed request code lets the caller's onActivityResult recognise this screen.
         * RESULT_OK is set only after the sign-in attempt completes.
         */
        fun launchForResult(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, AccountCreationActivity::class.java), ACCOUNT_CREATION_REQUEST_CODE
            )
        }

        /**
         * The result goes to the fragment's onActivityResult. The activity is used only as the
         * Context for the Intent.
         */
        fun launchForResult(activity: Activity, fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(activity, AccountCreationActivity::class.java), ACCOUNT_CREATION_REQUEST_CODE
            )
        }

        const val ACCOUNT_CREATION_REQUEST_CODE = 8001
    }

    @Inject
    lateinit var marketingOptInFeatureFlag: MarketingOptInFeatureFlag

    private val viewModel: AccountCreationViewModel by viewModels()

    /**
     * A PublishRelay delivers only to current subscribers. Any action sent before setupViewModel
     * subscribes is dropped.
     */
    private val actions = PublishRelay.create<Action>()

    /**
     * Non-synchronized lazy is enough because the binding is only touched on the main thread. The
     * first access, in onCreate, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCreateAccountBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
        // The subscription is set up before the click listeners so the very first tap already
        // reaches the view model.
        setupViewModel()
        setupClickListeners()
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun accept(state: State) {
        when (state) {
            is State.AccountCreated -> {
                // The fields are read again here. They still hold the submitted values because
                // showLoading disabled them when Loading arrived, which always comes before
                // AccountCreated.
                actions.accept(
                    Action.SignInToNewAccount(
                        username = binding.usernameField.text.toString(),
                        password = binding.passwordField.text.toString()
                    )
                )
            }
            is State.CreationFailed -> {
                hideLoading()
                // A null or empty mapped message falls back to the generic string, so the !! below
                // cannot throw.
                val message = if (state.errorMessage.isNullOrEmpty()) {
                    getString(R.string.errorGenericAccountCreationFailure)
                } else state.errorMessage
                handleError(message!!, state.error)
            }
            is State.InvalidEmail -> {
                hideLoading()
                // Validation states arrive without a preceding Loading. hideLoading just leaves
                // the controls enabled.
                binding.usernameLayout.error = getString(R.string.errorInvalidEmail)
            }
            is State.InvalidPassword -> {
                hideLoading()
                binding.passwordLayout.error = getString(R.string.errorPasswordInsufficient)
            }
            is State.SignInAttemptCompleted -> {
                // This runs even when sign-in failed, because the view model maps sign-in errors
                // to this same state.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is State.Loading -> {
                showLoading()
            }
        }
    }

    private fun setUpViews() = binding.also {
        // The flag is read once at creation, so exactly one of the two copy groups is visible.
        val isMarketingOptInEnabled = marketingOptInFeatureFlag.isEnabled()
        it.accountCreationAgeWarningCopyGroup.isVisible = !isMarketingOptInEnabled
        it.accountCreationMarketingOptInCopyGroup.isVisible = isMarketingOptInEnabled
    }

    private fun setupViewModel() {
        // The chain moves view-model work onto the IO scheduler and switches back to the main
        // thread before accept touches views. Because it subscribes in onCreate, autoDispose
        // disposes it in onDestroy.
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(this)
    }

    private fun setupClickListeners() = binding.also {
        binding.createAccountButton.setOnClickListener {
            // Earlier validation messages are cleared so they don't linger once the new attempt
            // produces a different state.
            clearErrors()

            actions.accept(
                Action.CreateAccount(
                    username = binding.usernameField.text.toString(),
                    password = binding.passwordField.text.toString(),
                    canSendEmailMarketing = if (marketingOptInFeatureFlag.isEnabled()) binding.marketingOptInCheckBox.isChecked else false
                )
            )
        }

        binding.privacyPolicyLink.setOnClickListener {
            WebViewActivity.launch(this, "https://themepark.example/policies/privacy-policy/")
        }

        binding.termsAndConditionsLink.setOnClickListener {
            WebViewActivity.launch(this, "https://themepark.example/policies/terms-and-conditions/")
        }

        binding.usernameField.setOnFocusChangeListener { textField, hasFocus ->
            if (hasFocus) {
                // Autofill is requested explicitly on focus. If the AutofillManager service is
                // unavailable, the safe call skips the request.
                getSystemService(AutofillManager::class.java)?.requestAutofill(textField)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.signInToolbar)
        // The Up arrow's click reaches onOptionsItemSelected, which treats it as a back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    /**
     * Disabling the button prevents duplicate submissions while a request runs. Disabling the
     * fields keeps their text fixed for the follow-up sign-in.
     */
    private fun showLoading() = binding.also {
        it.createAccountProgressSpinner.isVisible = true
        it.createAccountButton.isEnabled = false
        it.usernameField.isEnabled = false
        it.passwordField.isEnabled = false
    }

    private fun hideLoading() = binding.also {
        it.createAccountProgressSpinner.isVisible = false
        it.createAccountButton.isEnabled = true
        it.usernameField.isEnabled = true
        it.passwordField.isEnabled = true
    }

    private fun clearErrors() = binding.also {
        it.usernameLayout.error = null
        it.passwordLayout.error = null
    }
}
