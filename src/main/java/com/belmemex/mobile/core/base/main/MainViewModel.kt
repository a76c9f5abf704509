/*
 * Base for the main view model: callers push Action values into the actions relay, and model()
 * turns that stream into State values.
 */
package com.belmemex.mobile.core.base.main

import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.ObservableTransformer

abstract class MainViewModel : ViewModel() {

    abstract val actions: PublishRelay<Action>

    /**
     * Starts false, and only subclasses can change it.
     */
    var navBarVisible: Boolean = false
        protected set

    abstract fun model(): ObservableTransformer<Action, State>

}
