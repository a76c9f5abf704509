/*
 * Puts DiscoveryGuideViewModel into a multibound ViewModel map under a string key;
 * ViewModelKeyModule adds the same string to a set.
 */
package com.belmemex.mobile.injection

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.DiscoveryGuideViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
abstract class ViewModelDataBindings {

    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.core.base.main.MainViewModel")
    abstract fun bind(viewModel: DiscoveryGuideViewModel): ViewModel

}
