/*
 * Hosts the account screen: a toolbar, a headline, a sign-in area and a list of settings rows,
 * driven by a one-way loop with the view model. Lifecycle hooks and user events push Action values
 * into a relay. The view model turns them into State values on a background thread, and accept
 * renders each one on the main thread. onResume asks for login state, selected park and active
 * user every time the screen comes back, and the resulting states decide whether the sign-in
 * controls or the user's email are shown. Row clicks come back through the adapter into
 * consumeSettingItemClick, which either starts another screen or sends a further Action.
 */
package com.belmemex.mobile.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.debugmenu.DebugMenuActivity
import com.belmemex.mobile.flags.impl.bool.AndroidDebugMenuFeatureFlag
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.login.R
import com.belmemex.mobile.login.databinding.ActivityAccountBinding
import com.belmemex.mobile.signup.AccountCreationActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class AccountDetailActivity : Hilt_AccountDetailActivity(), Consumer<State> {

    @Inject
    lateinit var androidDebugMenuFeatureFlag: AndroidDebugMenuFeatureFlag

    /**
     * Scoped to this activity, so the same view model survives configuration changes while the
     * relay below is recreated and resubscribed.
     */
    private val viewModel: AccountDetailViewModel
            by viewModels()
    /**
     * A PublishRelay drops values that arrive while nothing is subscribed, so setupViewModel must
     * subscribe before the first action is accepted in onResume.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()
    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because views are only touched on the main thread.
     */
    private val binding: ActivityAccountBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountBinding.inflate(layoutInflater)
    }
    /**
     * Row taps are routed to consumeSettingItemClick through this method reference, so the adapter
     * never needs a reference to the activity.
     */
    private val adapter = AccountDetailsAdapter(::consumeSettingItemClick)
    /**
     * Counts taps on the hidden debug view; it is reset only when the debug menu row is opened.
     */
    private var debugModeCounter = 0
    private var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // Must run before setupClickListeners and before onResume so that no action is sent into
        // the relay before it has a subscriber.
        setupViewModel()
        setupCtaText()
        setupAdapter()
        renderVersion()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only in onCreate, so a sign-in or sign-out made on another
        // screen shows up when the user returns.
        actions.accept(Action.RetrieveLoggedInState)
        actions.accept(Action.GetSelectedPark)
        actions.accept(Action.FetchActiveUser)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the toolbar Up arrow as Back so it gets the same slide animation as the system
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so that the closing transition slides the screen out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun accept(state: State) {
        when (state) {
            is State.IsLoggedIn -> {
                isLoggedIn = true
                binding.accountDetailsHeadline.setText(R.string.accountDetailHeadlineLoggedIn)
                // The logged-in state carries its own row list, which may differ from the
                // logged-out list.
                adapter.submitList(state.detailItems)
                hideSignIn()
            }
            is State.NotLoggedIn -> {
                isLoggedIn = false
                binding.accountDetailsHeadline.setText(R.string.accountDetailHeadlineLoggedOut)
                // Clears the email left over from an earlier logged-in state before the subtitle
                // is hidden.
                binding.accountNameSubtitle.text = ""
                binding.accountNameSubtitle.visibility = View.GONE
                showSignIn()
                adapter.submitList(state.detailItems)
            }
            is State.ActiveUserFetched -> {
                // A null or empty email hides the subtitle rather than showing a blank line.
                binding.accountNameSubtitle.visibility =
                    if (state.email.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.accountNameSubtitle.text = state.email
            }
            State.ActiveUserFetchFailed -> {
                binding.accountNameSubtitle.visibility = View.GONE
            }
            is State.DetailItemsLoaded -> {
                adapter.submitList(state.detailItems)
            }
            is State.QualtricsSurveyUrlLoaded -> {
                // The survey URL is requested by the feedback row and opened here once the view
                // model delivers it.
                WebViewActivity.launch(this, state.qualtricsSurveyUrl)
            }
            State.SelectParkRetrieved -> {}
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.accountToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title keeps the toolbar blank, since the headline text lives in the layout
        // instead.
        supportActionBar?.title = ""
    }

    private fun setupViewModel() {
        // Actions are handled on the io scheduler; results move back to the main thread before
        // accept touches any view. AutoDispose ends the subscription at the lifecycle event that
        // matches the current one (onDestroy for a subscription made in onCreate).
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(this)
    }

    private fun setupAdapter() {
        binding.settingsContentList.layoutManager = LinearLayoutManager(this)
        binding.settingsContentList.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener { LoginActivity.launchForResult(this, null) }
        // The hidden tap target is wired only when the feature flag is on; otherwise taps on it do
        // nothing.
        if (androidDebugMenuFeatureFlag.isEnabled()) {
            // Repeated taps on the hidden view reload the list so the debug menu entry shows up
            binding.debugMenuHiddenView.setOnClickListener {
                debugModeCounter++
                if (debugModeCounter >= 4) {
                    actions.accept(Action.ReloadDetailItems)
                    Toast.makeText(this, R.string.debugMenuEnabled, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the sign-in request code is handled; on RESULT_OK, login state and user are
            // refreshed without waiting for onResume.
            LoginActivity.LOGIN_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    actions.accept(Action.RetrieveLoggedInState)
                    actions.accept(Action.FetchActiveUser)
                }
            }
        }
    }

    private fun consumeSettingItemClick(accountDetailItem: AccountDetailItem) {
        when (accountDetailItem) {
            // Returns to the home screen on its visit tab: the intent is limited to this app's
            // package, CLEAR_TOP reuses the existing home instance, and this screen finishes so it
            // does not stay on the back stack.
            AccountDetailItem.PASS_MEMBER_REWARDS -> {
                startActivity(
                    Intent().apply {
                        setPackage(applicationContext.packageName)
                        action = "com.belmemex.mobile.RETURN_HOME"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra(
                            "extra:start_tab",
                            com.belmemex.mobile.navigation.R.id.destinationMyVisit
                        )
                    }
                )
                finish()
            }
            AccountDetailItem.PRIVACY_REQUEST_FORM -> {
                WebViewActivity.launch(
                    this,
                    "https://submit-irm.trustarc.com/services/validation/YOUR_TRUSTARC_FORM_ID?utm_source=policy&utm_campaign=dsar"
                )
            }
            AccountDetailItem.PRIVACY_POLICY -> {
                WebViewActivity.launch(
                    this,
                    "https://policies.example/policies/privacy-policy/"
                )
            }
            AccountDetailItem.TERMS_AND_CONDITIONS -> {
                WebViewActivity.launch(
                    this,
                    "https://policies.example/policies/terms-and-conditions/"
                )
            }
            AccountDetailItem.MANAGE_SETTINGS -> {
                // Opens the system app-details screen for this app's own package; NEW_TASK starts
                // it in its own task.
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", this.packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            AccountDetailItem.DEBUG_MENU -> {
                // Resets the tap count so the hidden view needs four fresh taps before it reloads
                // the rows again.
                debugModeCounter = 0
                startActivity(Intent(this, DebugMenuActivity::class.java))
            }
            AccountDetailItem.LEAVE_FEEDBACK -> {
                // No screen is opened here; the URL comes back as a state and accept launches the
                // web view.
                actions.accept(Action.FetchQualtricsSurveyUrl)
            }
            AccountDetailItem.SIGN_OUT -> actions.accept(Action.SignOut)
        }
    }

    private fun setupCtaText() {
        // Builds one line in which the appended phrase is bold and in the primary color, after a
        // single space; tapping anywhere on it starts account creation.
        binding.createAccountCta.text = buildSpannedString {
            append(getString(R.string.createAccountCtaText))
            append(" ")
            color(ContextCompat.getColor(this@AccountDetailActivity, R.color.colorPrimary)) {
                bold {
                    append(getString(R.string.createAccountCtaTextAppend))
                }
            }
        }
        binding.createAccountCta.setOnClickListener { AccountCreationActivity.launchForResult(this) }
    }

    private fun renderVersion() {
        // Fills the version placeholder in the string resource with a fixed build string.
        binding.version.text =
            String.format(
                getString(R.string.version),
                "7.1.0.111186"
            )
    }

    /**
     * Both sign-in controls are hidden and shown together, so they always match the last login
     * state received.
     */
    private fun hideSignIn() {
        binding.loginButton.visibility = View.GONE
        binding.createAccountCta.visibility = View.GONE
    }

    private fun showSignIn() {
        binding.loginButton.visibility = View.VISIBLE
        binding.createAccountCta.visibility = View.VISIBLE
    }
}
