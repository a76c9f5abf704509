/*
 * Contract for the main screen: it consumes State values as an RxJava Consumer and shares intent
 * extra keys and a return-home action string.
 */
package com.belmemex.mobile.core.base.main

import io.reactivex.rxjava3.functions.Consumer

interface MainActivity : Consumer<State> {

    companion object {
        const val EXTRA_START_TAB = "extra:start_tab"
        const val EXTRA_BUNDLE = "extra:bundle"
        const val ACTION_RETURN_HOME = "com.belmemex.mobile.RETURN_HOME"
    }

}
