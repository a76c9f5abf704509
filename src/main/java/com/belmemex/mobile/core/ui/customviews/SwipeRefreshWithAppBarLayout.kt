/*
 * Blocks pull-to-refresh unless the linked app bar is fully expanded. An offset listener records
 * whether the offset is 0. When it is not, canChildScrollUp reports the content as scrollable,
 * which SwipeRefreshLayout takes as a reason not to refresh.
 */
package com.belmemex.mobile.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * This is used in order to use SwipeRefreshLayout along with the AppBarLayout
 */
class SwipeRefreshWithAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {
    /**
     * Starts true so refresh works before setAppBarLayout is called.
     */
    private var isCollapsingToolbarExpanded: Boolean = true

    fun setAppBarLayout(appbarLayout: AppBarLayout) {
        appbarLayout.addOnOffsetChangedListener { _, verticalOffset -> isCollapsingToolbarExpanded = verticalOffset == 0 }
    }

    override fun canChildScrollUp() = !isCollapsingToolbarExpanded || super.canChildScrollUp()
}
