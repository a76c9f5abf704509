/*
 * Waits for a view's next global layout, then unregisters itself and passes the stored page name,
 * activity reference and flags to PageTracker.dispatchPage. A page whose content view had no
 * height yet is logged only once that view is laid out.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {

	private PageTracker outer;
	private View view;
	private String pageName;
	private WeakReference activityRef;
	private boolean excluded, force;

	LayoutWaiter(PageTracker outer, View view, String pageName,
				WeakReference activityRef, boolean excluded, boolean force) {
		this.outer = outer;
		this.view = view;
		this.pageName = pageName;
		this.activityRef = activityRef;
		this.excluded = excluded;
		this.force = force;
	}

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		outer.dispatchPage(pageName, activityRef, excluded, force);
	}
}
