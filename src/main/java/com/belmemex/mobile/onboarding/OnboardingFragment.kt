/*
 * Base class for onboarding screens that drives a shared view model through a stream of actions
 * and turns its states into overridable hooks. Once the view exists, it hides the main nav bar,
 * subscribes the action relay through the view model's transformer and asks for login state and
 * the selected park. States come back on the main thread to accept, which calls the matching hook.
 * Navigation only proceeds while this fragment is still the current destination, and a granted
 * permission moves the flow forward through navigateToNext.
 */
package com.belmemex.mobile.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.currentNavDestination
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.base.BaseFragment
import com.belmemex.mobile.core.base.main.MainViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import com.belmemex.mobile.core.base.main.Action as MainAction

abstract class OnboardingFragment<VB : ViewBinding>(
    @LayoutRes layoutId: Int
) : BaseFragment<VB>(layoutId), EasyPermissions.PermissionCallbacks, Consumer<State> {

    protected val viewModel: OnboardingViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Actions go to the view model only through this relay, which keeps no past items, so anything
     * sent before setupViewModel subscribes is lost.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()

    /**
     * Reads false while the fragment has no context, for example when it is detached.
     */
    protected val hasLocationPermission: Boolean
        get() = context?.let { context ->
            EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
        } ?: false

    /**
     * Below Android 13 there is no runtime notifications permission, so this reads true there.
     */
    protected val hasNotificationsPermission: Boolean
        get() = if (!requiresNotificationsPermission()) true else {
            context?.let { context ->
                EasyPermissions.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
            } ?: false
        }

    @get:IdRes
    abstract val currentDestinationId: Int

    abstract val navigateToNextParkSelectionAction: NavDirections
    abstract val navigateToGuideAction: NavDirections

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the accepts below, or RetrieveLoggedInState and LoadSelectedPark would
        // reach a relay with no subscriber and be dropped.
        setupViewModel()
        setupClickListeners()

        activityViewModel.actions.accept(MainAction.UpdateNavBarState(false))

        actions.accept(Action.RetrieveLoggedInState)
        actions.accept(Action.LoadSelectedPark)
    }

    abstract fun setupClickListeners()

    protected fun requiresNotificationsPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    open fun handleLoggedInStatus(isLoggedIn: Boolean) {}
    open fun handleSelectedParkLoaded(parkId: String?) {}

    /**
     * Actions are handled on the io scheduler and states delivered on the main thread. The
     * subscription ends with the view lifecycle, so a recreated view subscribes again.
     */
    private fun setupViewModel() {
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this@OnboardingFragment)
    }

    override fun accept(state: State) {
        when (state) {
            State.IsLoggedIn -> handleLoggedInStatus(isLoggedIn = true)
            State.NotLoggedIn -> handleLoggedInStatus(isLoggedIn = false)
            is State.SelectedParkLoaded -> handleSelectedParkLoaded(parkId = state.parkId)
            // NoOpState gets no hook, so it causes no UI change.
            State.NoOpState -> {
            }
        }
    }

    abstract fun navigateToNext(animate: Boolean = true)

    protected fun navigateToParkSelection(animate: Boolean = true) {
        // With a park already chosen, onboarding is marked complete and the guide is shown instead
        // of park selection.
        val direction = if (viewModel.hasSelectedPark) {
            actions.accept(Action.SetOnboardingComplete)
            navigateToGuideAction
        } else {
            navigateToNextParkSelectionAction
        }
        navigateTo(direction, animate)
    }

    protected fun navigateTo(directions: NavDirections, animate: Boolean = true) {
        val currentNavDestination = this.currentNavDestination
        // Only navigate while this fragment is still the current destination
        currentNavDestination?.let { destination ->
            if (destination.id == currentDestinationId) {
                // When animate is true, null options are passed; when false, a NavOptions built
                // with no settings is passed.
                val animations = if (animate) null else {
                    NavOptions.Builder()
                        .build()
                }
                navigate(directions, animations)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reports the result back to this fragment through onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Every grant advances the flow, whatever the request code.
        navigateToNext(animate = true)
    }

    /**
     * A denial does nothing, so the user stays on the current screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
