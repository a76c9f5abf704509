/*
 * Turns a Glide request's outcome into a callback: false on failure, true once a resource is
 * ready.
 */
package com.belmemex.mobile.core.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCompleteListener(private val onComplete: (Boolean) -> Unit) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        onComplete.invoke(false)
        // Returning false lets Glide still show its error or fallback drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onComplete.invoke(true)
        // Likewise, Glide still sets the loaded drawable itself.
        return false
    }
}
