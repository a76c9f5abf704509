package com.belmemex.mobile.shop.webview

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies CreationExtras from the given producer, falling back to the activity's default extras. */
class ShopWebViewActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Runs each time extras are requested; a null producer, or one returning null, makes the
     * activity's default extras the result.
     */
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
