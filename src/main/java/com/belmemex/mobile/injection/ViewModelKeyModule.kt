/*
 * Adds the key string used in ViewModelDataBindings to a multibound set of strings.
 */
package com.belmemex.mobile.injection

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object ViewModelKeyModule {

    @Provides
    @IntoSet
    fun provide(): String {
        return "com.belmemex.mobile.core.base.main.MainViewModel"
    }
}
