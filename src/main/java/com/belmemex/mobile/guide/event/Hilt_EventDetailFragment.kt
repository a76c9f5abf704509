/*
 * Base fragment that injects EventDetailFragment with Hilt and forwards the layout id to
 * BaseFragment. On attach, it wraps the host context in a ContextWrapper tied to this fragment's
 * component and then injects once. getContext() and the layout inflater both hand out objects
 * built on that wrapper, so lookups and views made through them can see fragment-scoped bindings.
 * The component comes from a FragmentComponentManager that is created lazily under a lock.
 * Injection needs attachment first, because the wrapper is built from super.getContext().
 */
package com.belmemex.mobile.guide.event

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.base.BaseFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class, written in Kotlin because its subclass passes `layoutId` by name.
 */
abstract class Hilt_EventDetailFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) :
    BaseFragment<VB>(layoutId), GeneratedComponentManagerHolder {
    /**
     * Built once from the first host context and then kept; the check in onAttach(Activity)
     * compares against it to catch reattachment to another activity.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Read from the host context when the wrapper is built; when true, getContext() keeps
     * returning the wrapper even after the fragment detaches.
     */
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * Set once and never reset, so a repeated attach of the same instance does not inject again.
     */
    private var injected = false

    @CallSuper
    override fun onAttach(context: Context) {
        // Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when the host is
        // an activity, so both overloads run; the injected flag makes the second inject() do
        // nothing.
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    @CallSuper
    @MainThread
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails fast when this instance was attached earlier to a different activity, because the
        // stored wrapper and component would still belong to the old one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            // Note: The LayoutInflater provided by this componentContext may be different from super Fragment's because we getting it from base context instead of cloning from the super Fragment's LayoutInflater.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is taken from the same host context at the same moment the wrapper is
            // created, so the two fields are set together.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // While detached, this returns null as a plain Fragment would, unless the flag turned that
        // check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        // Covers a call that arrives after a host context exists but before onAttach has built the
        // wrapper.
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Re-wraps the inflater from the superclass so layouts inflated for this fragment resolve
        // against the fragment component, which Hilt-injected views need.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun createComponentManager(): FragmentComponentManager = FragmentComponentManager(this)

    final override fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        // The assertion holds because the block above assigns the field whenever it was null.
        return componentManager!!
    }

    protected open fun inject() {
        if (!injected) {
            // The flag is set before the injector call, so a nested inject() during injection
            // returns immediately.
            injected = true
            (generatedComponent() as EventDetailFragment_GeneratedInjector)
                .injectEventDetailFragment(UnsafeCasts.unsafeCast<EventDetailFragment>(this))
        }
    }

    /**
     * Hilt ViewModels obtained through this fragment get their dependencies; other ViewModels fall
     * back to the wrapped default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
