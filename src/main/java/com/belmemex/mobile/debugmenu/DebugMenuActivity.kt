/*
 * Debug screen that lets a tester switch boolean feature flags and pick, per backend, which base
 * URL the app uses. User intents go into the actions relay, run through the view model's
 * transformer on the io scheduler, and come back as State objects that accept handles on the main
 * thread to fill the flag list and set the radio groups. Feature flag toggles are written to
 * FeatureFlagPrefs at once. Base URL choices live only in the radio buttons and text fields until
 * saveBaseUrls writes them to BaseUrlPrefs when the screen is left through back or close. The
 * relay is subscribed in onCreate before onResume pushes the load actions, since a PublishRelay
 * drops values sent while it has no subscriber.
 */
package com.belmemex.mobile.debugmenu

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.extensions.toggleVisibility
import com.belmemex.mobile.flags.FeatureFlagPrefs
import com.belmemex.mobile.login.databinding.ActivityDebugMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as the Consumer of its own view model stream, so accept is the single place where a State
 * becomes view changes. Hilt fills the two injected prefs fields during super.onCreate, before the
 * setup methods use them.
 */
@AndroidEntryPoint
class DebugMenuActivity : Hilt_DebugMenuActivity(), Consumer<State> {

    private val viewModel: DebugMenuViewModel by viewModels()

    /**
     * Carries Action values to the view model; onResume and the restore button push into it, and
     * it forwards only what arrives while the subscription from setupViewModel is live.
     */
    private val actions = PublishRelay.create<Action>()
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches the views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDebugMenuBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in setupViews and used by accept, so setupViews has to run before any
     * FeatureFlagsLoaded state can arrive, which onCreate's call order ensures.
     */
    private lateinit var featureFlagsAdapter: FeatureFlagsAdapter

    @Inject
    lateinit var featureFlagPrefs: FeatureFlagPrefs

    @Inject
    lateinit var baseUrlPrefs: BaseUrlPrefs

    /**
     * Last BaseUrlsLoaded state; it supplies the preset URLs for the radio listener and
     * saveBaseUrls, and while it is unset both skip their reads.
     */
    private lateinit var baseUrls: State.BaseUrlsLoaded

    /**
     * Each group keeps the URL of its last checked or loaded preset, so checking that group's
     * custom radio prefills the field; for example, picking Otter test and then custom puts
     * otter.testUrl into otterEdit. They start empty, so a custom radio checked before the first
     * load gets an empty field.
     */
    private var selectedMapBoxUrl = ""
    private var selectedOtterUrl = ""
    private var selectedAppBaseUrl = ""
    private var selectedWebViewUrl = ""
    private var selectedWebUrl = ""

    /**
     * Enabled from creation, so every back press lands here and saves before finishing instead of
     * using the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            saveBaseUrls()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        setupViews()
        setupViewModel()
        setupClickListeners()
    }

    /**
     * Loads run on every resume, not only on creation, so values changed elsewhere while this
     * screen was paused are shown again when it returns.
     */
    override fun onResume() {
        super.onResume()
        actions.accept(Action.LoadFeatureFlags)
        actions.accept(Action.LoadBaseUrls)
    }

    private fun setupViews() {
        // Each toggle is written straight to the prefs under the first element of key, so flags
        // need no save step on exit, unlike base URLs.
        featureFlagsAdapter = FeatureFlagsAdapter { key, isChecked ->
            featureFlagPrefs.setFeatureFlagEnabled(
                key.first,
                isChecked
            )
        }

        binding.baseUrlExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_less)
        // Read once at setup; a later change to the user id shows only after the activity is
        // recreated.
        binding.uniqueIdValue.text = viewModel.getUserId()

        binding.featureFlagExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_less)

        binding.featureFlagRecycler.layoutManager = LinearLayoutManager(baseContext)
        binding.featureFlagRecycler.adapter = featureFlagsAdapter
    }

    private fun setupViewModel() {
        // The view model transformer runs on the io scheduler, and results move back to the main
        // thread before accept touches views. AutoDispose ties the subscription to the lifecycle,
        // so a subscribe made in onCreate is disposed at onDestroy.
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(this)
    }

    private fun setupClickListeners() {
        // Goes through the dispatcher rather than calling finish, so the close button shares the
        // back callback and its save.
        binding.actionClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.featureFlagTitle.setOnClickListener {
            // A result of 0, the value of View.VISIBLE, selects the expand-less icon; any other
            // result selects expand-more.
            if (binding.featureFlagRecycler.toggleVisibility() == 0)
                binding.featureFlagExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_less)
            else
                binding.featureFlagExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_more)
        }

        binding.baseUrlsTitle.setOnClickListener {
            // Same icon rule as the feature flag section, applied to the base URL block.
            if (binding.baseUrlsLayout.toggleVisibility() == 0)
                binding.baseUrlExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_less)
            else
                binding.baseUrlExpandIcon.setImageResource(com.belmemex.mobile.login.R.drawable.ic_expand_more)
        }


        // One listener serves every radio and branches on which button fired. Preset radios record
        // their URL only when checked. Custom radios react to both checking and unchecking, so
        // toggleVisibility flips the edit field each time that radio changes state, and on check
        // the field is filled with the group's remembered URL.
        val checkChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                when (buttonView) {
                    binding.mapBoxDefaultRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            // Reads baseUrls, which is lateinit, so it is skipped until the first
                            // BaseUrlsLoaded state.
                            selectedMapBoxUrl = baseUrls.mapBox.defaultUrl
                    }
                    binding.mapBoxCustomRadio -> {
                        binding.mapBoxEdit.toggleVisibility()
                        if (isChecked)
                            binding.mapBoxEdit.setText(selectedMapBoxUrl)
                    }
                    binding.otterQARadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedOtterUrl = baseUrls.otter.qaUrl
                    }
                    binding.otterTestRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedOtterUrl = baseUrls.otter.testUrl
                    }
                    binding.otterProductionRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedOtterUrl = baseUrls.otter.prodUrl
                    }
                    binding.otterCustomRadio -> {
                        binding.otterEdit.toggleVisibility()
                        if (isChecked)
                            binding.otterEdit.setText(selectedOtterUrl)
                    }
                    binding.appBaseQARAdio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedAppBaseUrl = baseUrls.appBase.qaUrl
                    }
                    binding.appBaseProductionRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedAppBaseUrl = baseUrls.appBase.prodUrl
                    }
                    binding.appBaseCustomRadio -> {
                        binding.appBaseEdit.toggleVisibility()
                        if (isChecked)
                            binding.appBaseEdit.setText(selectedAppBaseUrl)
                    }
                    binding.webViewDefaultRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedWebViewUrl = baseUrls.webView.defaultUrl
                    }
                    binding.webViewCustomRadio -> {
                        binding.webViewEdit.toggleVisibility()
                        if (isChecked)
                            binding.webViewEdit.setText(selectedWebViewUrl)
                    }
                    binding.webQARadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedWebUrl = baseUrls.web.qaUrl
                    }
                    binding.webStagingRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedWebUrl = baseUrls.web.stagingUrl
                    }
                    binding.webProductionRadio -> {
                        if (isChecked && ::baseUrls.isInitialized)
                            selectedWebUrl = baseUrls.web.prodUrl
                    }
                    binding.webCustomRadio -> {
                        binding.webEdit.toggleVisibility()
                        if (isChecked)
                            binding.webEdit.setText(selectedWebUrl)
                    }
                }
            }

        binding.mapBoxDefaultRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.mapBoxCustomRadio.setOnCheckedChangeListener(checkChangeListener)

        binding.otterQARadio.setOnCheckedChangeListener(checkChangeListener)
        binding.otterTestRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.otterProductionRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.otterCustomRadio.setOnCheckedChangeListener(checkChangeListener)

        binding.appBaseQARAdio.setOnCheckedChangeListener(checkChangeListener)
        binding.appBaseProductionRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.appBaseCustomRadio.setOnCheckedChangeListener(checkChangeListener)

        binding.webViewDefaultRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.webViewCustomRadio.setOnCheckedChangeListener(checkChangeListener)

        binding.webQARadio.setOnCheckedChangeListener(checkChangeListener)
        binding.webStagingRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.webProductionRadio.setOnCheckedChangeListener(checkChangeListener)
        binding.webCustomRadio.setOnCheckedChangeListener(checkChangeListener)


        // Resets both stores and sends both loads again, so the flag list and radio groups are
        // rebuilt from the new values; this path does not call saveBaseUrls.
        binding.restoreDefaultsButton.setOnClickListener {
            featureFlagPrefs.restoreDefaults()
            baseUrlPrefs.restoreDefaults()
            actions.accept(Action.LoadFeatureFlags)
            actions.accept(Action.LoadBaseUrls)
        }
    }

    /**
     * Runs from the back callback, so both the close button and system back persist the radio
     * choices before finishing. Before the first BaseUrlsLoaded state, or after a failed load,
     * nothing is saved and the stored URLs stay as they are. Custom fields are saved as typed,
     * including empty text.
     */
    private fun saveBaseUrls() {
        if (!::baseUrls.isInitialized) return
        // An unchecked default radio always means the custom text is stored, whether or not the
        // custom radio is checked.
        val mapBoxUrl = if (binding.mapBoxDefaultRadio.isChecked) {
            baseUrls.mapBox.defaultUrl
        } else {
            binding.mapBoxEdit.text.toString()
        }
        baseUrlPrefs.mapBoxUrl = mapBoxUrl

        // The first checked preset wins. If none is checked, including when no radio in the group
        // is checked, the edit text is saved.
        val otterUrl = when {
            binding.otterQARadio.isChecked -> {
                baseUrls.otter.qaUrl
            }
            binding.otterTestRadio.isChecked -> {
                baseUrls.otter.testUrl
            }
            binding.otterProductionRadio.isChecked -> {
                baseUrls.otter.prodUrl
            }
            else -> {
                binding.otterEdit.text.toString()
            }
        }
        baseUrlPrefs.otterUrl = otterUrl

        val appBaseUrl = when {
            binding.appBaseQARAdio.isChecked -> {
                baseUrls.appBase.qaUrl
            }
            binding.appBaseProductionRadio.isChecked -> {
                baseUrls.appBase.prodUrl
            }
            else -> {
                binding.appBaseEdit.text.toString()
            }
        }
        baseUrlPrefs.appBaseUrl = appBaseUrl

        val webViewUrl = if (binding.webViewDefaultRadio.isChecked) {
            baseUrls.webView.defaultUrl
        } else {
            binding.webViewEdit.text.toString()
        }
        baseUrlPrefs.webViewUrl = webViewUrl

        val webUrl = when {
            binding.webQARadio.isChecked -> {
                baseUrls.web.qaUrl
            }
            binding.webStagingRadio.isChecked -> {
                baseUrls.web.stagingUrl
            }
            binding.webProductionRadio.isChecked -> {
                baseUrls.web.prodUrl
            }
            else -> {
                binding.webEdit.text.toString()
            }
        }
        baseUrlPrefs.webUrl = webUrl
    }

    /**
     * Called on the main thread for each emitted State. Only the two loaded states change the
     * screen; the failure, saved and toggled states are ignored, so after a failed load the views
     * keep what they last showed.
     */
    override fun accept(state: State) {
        when (state) {
            is State.FeatureFlagsLoaded -> {
                featureFlagsAdapter.setItems(state.booleanFeatureFlag)
            }
            is State.BaseUrlsLoaded -> {
                // Stored before any radio is checked, because setting isChecked below fires the
                // listener synchronously and the preset branches read baseUrls.
                baseUrls = state
                // Set before checking, so a custom radio's listener fills its field with the
                // loaded URL; checking the default radio then overwrites it with defaultUrl, which
                // is equal here.
                selectedMapBoxUrl = state.mapBox.selectedUrl
                // For example, a selectedUrl equal to defaultUrl checks the default radio; any
                // other value, empty included, checks custom and shows that value in the field.
                if (state.mapBox.selectedUrl == state.mapBox.defaultUrl)
                    binding.mapBoxDefaultRadio.isChecked = true
                else {
                    binding.mapBoxCustomRadio.isChecked = true
                    binding.mapBoxEdit.visibility = View.VISIBLE
                    // Needed even after the listener's own setText, because if the custom radio
                    // was already checked, setting isChecked to true fires no listener.
                    binding.mapBoxEdit.setText(state.mapBox.selectedUrl)
                }

                selectedWebViewUrl = state.webView.selectedUrl
                if (state.webView.selectedUrl == state.webView.defaultUrl)
                    binding.webViewDefaultRadio.isChecked = true
                else {
                    binding.webViewCustomRadio.isChecked = true
                    binding.webViewEdit.visibility = View.VISIBLE
                    binding.webViewEdit.setText(state.webView.selectedUrl)
                }

                selectedOtterUrl = state.otter.selectedUrl
                // Compared in the order test, qa, prod, so if two presets share a value the
                // earlier one is chosen. A value that matches none, such as a hand-typed host,
                // checks the custom radio and writes the URL into its field.
                when (state.otter.selectedUrl) {
                    state.otter.testUrl -> {
                        binding.otterTestRadio.isChecked = true
                    }
                    state.otter.qaUrl -> {
                        binding.otterQARadio.isChecked = true
                    }
                    state.otter.prodUrl -> {
                        binding.otterProductionRadio.isChecked = true
                    }
                    else -> {
                        binding.otterCustomRadio.isChecked = true
                        binding.otterEdit.setText(state.otter.selectedUrl)
                    }
                }

                selectedAppBaseUrl = state.appBase.selectedUrl
                when (state.appBase.selectedUrl) {
                    state.appBase.qaUrl -> {
                        binding.appBaseQARAdio.isChecked = true
                    }
                    state.appBase.prodUrl -> {
                        binding.appBaseProductionRadio.isChecked = true
                    }
                    else -> {
                        binding.appBaseCustomRadio.isChecked = true
                        binding.appBaseEdit.setText(state.appBase.selectedUrl)
                    }
                }

                selectedWebUrl = state.web.selectedUrl
                // Checked in the order staging, qa, prod, unlike the qa, staging, prod order in
                // saveBaseUrls. The matching rules are the same as for Otter.
                when (state.web.selectedUrl) {
                    state.web.stagingUrl -> {
                        binding.webStagingRadio.isChecked = true
                    }
                    state.web.qaUrl -> {
                        binding.webQARadio.isChecked = true
                    }
                    state.web.prodUrl -> {
                        binding.webProductionRadio.isChecked = true
                    }
                    else -> {
                        binding.webCustomRadio.isChecked = true
                        binding.webEdit.setText(state.web.selectedUrl)
                    }
                }
            }
            is State.BaseUrlsFailed -> {}
            is State.DataSaved -> {}
            is State.FeatureFlagsFailed -> {
            }
            is State.UIToggled -> {}
        }
    }
}
