/*
 * Hosts the app's navigation shell and keeps the splash screen up until both the Optimizely start
 * and the auth-state wait have finished. Actions are pushed into viewModel.actions and processed
 * off the main thread by viewModel.model(). The resulting State objects come back to accept(),
 * which navigates, moves the bottom bar or shows a dialog. A navigation requested while the
 * activity is paused is stored in the pending fields and replayed in onResume. The activity also
 * shows or hides the buy tab by a feature flag and checks for in-app updates on every resume.
 */
package com.belmemex.mobile

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainActivity
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.base.main.State
import com.belmemex.mobile.databinding.ActivityMainBinding
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.flags.impl.bool.MobileBuyTabFeatureFlag
import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.reporting.safeMessage
import com.belmemex.mobile.util.exceptions.LightWeightException
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * setupViewModel subscribes this activity to the view model's output with subscribe(this), and
 * each emitted State arrives in accept.
 */
@AndroidEntryPoint
class DiscoveryGuideActivity :
    Hilt_DiscoveryGuideActivity(), MainActivity {
    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var userLocationRepository: UserLocationRepository

    @Inject
    lateinit var mobileBuyTabFeatureFlag: MobileBuyTabFeatureFlag

    /**
     * NONE skips locking because the binding is only touched on the main thread; it is first
     * inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Set at the end of onCreate, so the startup work runs at most once per activity instance.
     */
    private var isInitialized = false

    /**
     * Starts true so that a State arriving before the first onResume is queued in the pending
     * fields instead of navigating.
     */
    private var isPaused = true
    /**
     * The three pending fields are set together in setInitialFragment and cleared together after
     * replay in onResume.
     */
    private var pendingDestination: Int? = null
    private var pendingBackstack: List<Pair<Int, Bundle?>>? = null
    private var pendingArgs: Bundle? = null
    /**
     * The splash screen stays visible while either this flag or optimizelyLoading is true.
     */
    private var authStateLoading = true
    private var optimizelyLoading = true
    /**
     * Pushes FetchFeatureFlagUser once Optimizely starts; the resulting FeatureFlagUserRetrieved
     * state starts deep-link handling. Clearing the listeners also cancels the pending timeout, so
     * the two paths do not both run.
     */
    private val optimizelyStartListener = OptimizelyStartListener {
        optimizelyLoading = false
        viewModel.actions.accept(Action.FetchFeatureFlagUser)
        clearInitializationListeners()
    }

    /**
     * Created while the activity is constructed on the main thread, so the timeout runnable runs
     * on the main looper.
     */
    private val timeoutHandler = Handler()

    /**
     * Fallback if Optimizely has not started within OPTIMIZELY_TIMEOUT: it reports the timeout
     * through swLogger and goes straight to deep-link handling, skipping FetchFeatureFlagUser.
     */
    private val optimizelyTimeout = Runnable {
        val message = "Optimizely startup time out."
        Timber.e(message)
        swLogger.logError(message, this)
        swLogger.record(LightWeightException(message), this)
        optimizelyLoading = false
        checkForDeepLinkAndSetInitialFragment()
        clearInitializationListeners()
    }

    private val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate. The keep-on-screen condition is re-checked until both
        // loading flags are false.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {
            optimizelyLoading || authStateLoading
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before any action is accepted, so the pipeline is already subscribed when
        // FetchInitialData is pushed.
        setupViewModel()
        setupBottomNav(host.navController)

        if (!isInitialized) {
            viewModel.actions.accept(Action.FetchInitialData)
            // Whichever of the start listener and this timeout runs first calls
            // clearInitializationListeners, which removes the other.
            timeoutHandler.postDelayed(optimizelyTimeout, OPTIMIZELY_TIMEOUT)
            (application as BelmeMexDiscoveryGuideApp).addOptimizelyStartListener(optimizelyStartListener)

            // Errors are logged and then turned into completion, so doFinally always clears
            // authStateLoading and refreshes the buy tab. AutoDispose ends the wait when the
            // lifecycle ends.
            sessionRepository.waitForAuthState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    swLogger.logError("Error waiting for auth state: ${error.safeMessage()}", this)
                    swLogger.record(error, this)
                }
                .onErrorComplete()
                .doFinally { authStateLoading = false; updateBuyTabVisibility() }
                .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe()

            isInitialized = true
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Replays a queued navigation in order. Given a backstack [A, B] and destination C, A
        // clears the stack, then B and C are pushed on top. With no backstack, C clears the stack
        // itself.
        pendingDestination?.let {
            pendingBackstack?.forEachIndexed { i, args -> navigateTo(args.first, args.second, clearStack = i == 0) }
            navigateTo(it, pendingArgs, clearStack = pendingBackstack.isNullOrEmpty())
            pendingDestination = null
            pendingBackstack = null
            pendingArgs = null
        }

        // Not animated, because this restores the stored visibility rather than reacting to a
        // change.
        updateNavBarDisplayed(viewModel.navBarVisible, animate = false)
        updateBuyTabVisibility()
        // Runs on every resume. Location listening is paired with the stop call in onPause.
        checkForUpdates()
        userLocationRepository.startListeningForLocationUpdates()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A start-tab extra navigates at once. A data URI is also routed through the view model,
        // whose InitialFragmentDetermined state ends up in setInitialFragment.
        setInitialTabById(intent)
        intent.data?.let { viewModel.actions.accept(Action.DetermineInitialFragment(it)) }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        userLocationRepository.stopListeningForLocationUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearInitializationListeners()
        userLocationRepository.destroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from the in-app update flow are dropped here; any other request code goes to the
        // superclass.
        if (requestCode != APP_UPDATE_REQUEST_CODE) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun accept(state: State) {
        when (state) {
            is State.FeatureFlagUserRetrieved -> checkForDeepLinkAndSetInitialFragment()
            is State.NavBarStateUpdated -> updateNavBarDisplayed(state.visible, state.animate)
            is State.InitialFragmentDetermined -> {
                // A backstack passed here is rebuilt below the destination by navigateTo calls.
                setInitialFragment(state.id, state.args, state.backstack)
            }
            is State.ShowLocationPermissionDialog -> showLocationPermissionDialog()
            is State.InitialDataFetched -> {}
        }
    }

    private fun setupViewModel() {
        // Actions are handled on the io scheduler, transformed by model(), and delivered back on
        // the main thread to accept. Errors are recorded before they reach the subscriber.
        viewModel.actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(this)
    }

    /**
     * Called from the start listener, the timeout and onDestroy. removeCallbacks does nothing once
     * the runnable is no longer queued.
     */
    private fun clearInitializationListeners() {
        (application as BelmeMexDiscoveryGuideApp).removeOptimizelyStartListener(optimizelyStartListener)
        timeoutHandler.removeCallbacks(optimizelyTimeout)
    }

    /**
     * Looked up on every access. The cast throws if the container does not hold a NavHostFragment.
     */
    private val host: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    /**
     * Prefers the link from the dynamic-link data and falls back to the intent's data URI, which
     * may be null. The task listeners are scoped to this activity, so they are removed when it
     * stops.
     */
    private fun checkForDeepLinkAndSetInitialFragment() {
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        val pendingDynamicLink = dynamicLinks.getDynamicLink(intent)
        pendingDynamicLink.addOnSuccessListener(this) { pendingDynamicLinkData ->
            handleDeepLinkResult(pendingDynamicLinkData?.link ?: intent?.data)
        }.addOnFailureListener(this) {
            handleDeepLinkResult(intent?.data)
            swLogger.logError("Failed to load dynamic link", this)
            optimizelyLoading = false
        }
    }

    /**
     * DetermineInitialFragment is sent from doFinally, so the initial destination is still chosen
     * when the auth wait fails or the subscription is disposed.
     */
    private fun handleDeepLinkResult(deepLinkUri: Uri?) {
        sessionRepository.waitForAuthState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error ->
                swLogger.logError("Error waiting for auth state: ${error.safeMessage()}", this)
            }
            .onErrorComplete()
            .doFinally {
                authStateLoading = false
                updateBuyTabVisibility()
                viewModel.actions.accept(Action.DetermineInitialFragment(deepLinkUri))
            }
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe()
    }

    private fun setInitialFragment(
        @IdRes id: Int,
        args: Bundle?,
        backstack: List<Pair<Int, Bundle?>>? = null,
    ) {
        // When the target is the onboarding flow graph, its start destination is switched so that
        // entering the graph opens the location request screen.
        if (id == R.id.flowOnboarding) {
            val host = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            (host.navController.graph.findNode(R.id.flowOnboarding) as? NavGraph)
                ?.setStartDestination(R.id.destinationLocationRequest)
        }

        // While paused, the navigation is stored for onResume, replacing any earlier request that
        // has not been replayed yet.
        if (isPaused) {
            pendingDestination = id
            pendingBackstack = backstack
            pendingArgs = args
        } else {
            backstack?.forEachIndexed { i, it -> navigateTo(it.first, it.second, clearStack = i == 0) }
            navigateTo(id, args, clearStack = backstack.isNullOrEmpty())
        }
    }

    /**
     * OK opens the system location settings, and Cancel only dismisses the dialog.
     */
    private fun showLocationPermissionDialog(): AlertDialog =
        AlertDialog.Builder(this)
            .setTitle(R.string.location_prompt_title)
            .setMessage(R.string.location_prompt_description)
            .setPositiveButton(android.R.string.ok) { _, _ -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()

    private fun setupBottomNav(navController: NavController) {
        val bottomNavView = binding.bottomNavView
        bottomNavView.setupWithNavController(navController)
        // This replaces the item listener set by setupWithNavController. When the menu item does
        // not match through onNavDestinationSelected, navigation is tried by item id, and
        // runCatching turns a failed navigate into false, so the item is not selected.
        bottomNavView.setOnItemSelectedListener { menuItem ->
            val isSelected = menuItem.onNavDestinationSelected(navController) || runCatching { navController.navigate(menuItem.itemId) }.isSuccess
            isSelected
        }
        removePaddingFromNavigationItems()
    }

    /**
     * Visibility and enabled state follow the flag. This runs on resume and after each auth-state
     * wait.
     */
    private fun updateBuyTabVisibility() {
        val destinationBuy = binding.bottomNavView.menu.findItem(R.id.destinationBuy)
        val enabled = mobileBuyTabFeatureFlag.isEnabled()
        destinationBuy.isVisible = enabled
        destinationBuy.isEnabled = enabled
    }

    private fun removePaddingFromNavigationItems() {
        val bottomNavView = binding.bottomNavView
        // Expects the first child to be the menu view and each of its children to be an item view;
        // a label that is not a TextView is skipped by the safe cast.
        val menuView = bottomNavView.getChildAt(0) as BottomNavigationMenuView

        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i) as BottomNavigationItemView

            val largeLabelView =
                itemView.findViewById<View>(R.id.navigation_bar_item_large_label_view)
            enforceSingleLineAllCaps(largeLabelView as? TextView)

            val smallLabelView =
                itemView.findViewById<View>(R.id.navigation_bar_item_small_label_view)
            enforceSingleLineAllCaps(smallLabelView as? TextView)
        }
    }

    /**
     * Also clears all padding, not only the single-line and caps settings.
     */
    private fun enforceSingleLineAllCaps(textView: TextView?) {
        textView?.apply {
            setPadding(0, 0, 0, 0)
            isSingleLine = true
            isAllCaps = true
        }
    }

    private var bottomNavAnimation: ObjectAnimator? = null
    private fun updateNavBarDisplayed(visible: Boolean, animate: Boolean = true) {
        // Cancels any running slide so that two animations do not fight over translationY.
        bottomNavAnimation?.cancel()
        // Measure the nav bar if it has not been laid out yet so its height is known
        if (binding.bottomNavView.measuredHeight == 0) {
            binding.bottomNavView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )
        }
        val bottomNavHeight = binding.bottomNavView.measuredHeight
        // Hiding slides the bar down by its full height. With a measured height of 168 px, the
        // target is 168f, which moves the bar just off its own bottom edge.
        val newTranslationY = if (visible) 0f else bottomNavHeight.toFloat()
        // Returning here also skips the constraint update, so constraints change only when the
        // target translation changes.
        if (binding.bottomNavView.translationY == newTranslationY) return

        if (animate) {
            val animation =
                ObjectAnimator.ofFloat(binding.bottomNavView, "translationY", newTranslationY)
                    .apply {
                        // The duration comes from the platform's medium animation time.
                        duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                    }
            animation.start()
            bottomNavAnimation = animation
        } else {
            binding.bottomNavView.translationY = newTranslationY
        }

        // Visible: the guideline is tied to the top of the bar, so fragments end above it. Hidden:
        // it is tied to the parent bottom. The constraints are applied at once while the slide may
        // still be running.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        if (visible) {
            constraintSet.connect(
                binding.fragmentBottomGuideline.id,
                ConstraintSet.TOP,
                binding.bottomNavView.id,
                ConstraintSet.TOP,
                0,
            )
        } else {
            constraintSet.connect(
                binding.fragmentBottomGuideline.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0,
            )
        }
        constraintSet.applyTo(binding.root)
    }

    private fun setInitialTabById(intent: Intent?) {
        // -1 marks a missing extra, and then nothing happens. The extra is read again below for
        // the navigate call, and the bundle extra may be null.
        intent?.getIntExtra("extra:start_tab", -1)?.takeIf { it != -1 }
            ?: return

        val navOptions = NavOptions.Builder().build()
        val fragmentArgs = intent.getBundleExtra("extra:bundle")
        host.navController.navigate(intent.getIntExtra("extra:start_tab", -1), fragmentArgs, navOptions)
    }

    /**
     * Looks up the host each time. With clearStack, popUpTo is inclusive and saves no state.
     */
    private fun navigateTo(@IdRes destination: Int, args: Bundle?, clearStack: Boolean = true) {
        val host = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val navOptionsBuilder = NavOptions.Builder().run {
            // The first navigation of a replay pops everything up to and including the graph start
            // destination, so replaying a backstack builds it on a clean stack; the entries after
            // it stay below the final destination.
            if (clearStack) setPopUpTo(host.navController.graph.startDestinationId, true, false) else this
        }

        host.navController.navigate(destination, args, navOptionsBuilder.build())
    }

    private fun checkForUpdates() {
        // A new manager is created on each check. Only the success listener is attached, so a
        // failed lookup is ignored.
        val appUpdateManager: AppUpdateManager =
            AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_REQUEST_CODE,
                )
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // An available update is forced only at priority 4 or above and only when an
                // immediate update is allowed. For example, priority 3 shows no prompt, and a
                // flexible-only update is never started.
                if (appUpdateInfo.updatePriority() >= 4 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        APP_UPDATE_REQUEST_CODE,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult so that update-flow results are not passed on. The timeout
         * is 5000 ms, that is 5 seconds.
         */
        const val APP_UPDATE_REQUEST_CODE = 9009
        const val OPTIMIZELY_TIMEOUT = 5000L
    }
}
