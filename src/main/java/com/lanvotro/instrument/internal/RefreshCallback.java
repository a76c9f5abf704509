/*
 * Receives RootListWrapper notifications for window changes; on success or failure alike, it posts
 * a RefreshTask to the UI thread.
 */
package com.lanvotro.instrument.internal;

final class RefreshCallback implements RootListWrapper.Callback<Object> {

	final PageTracker outer;

	RefreshCallback(PageTracker outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure() {
		Dispatcher.runOnUi(new RefreshTask(this));
	}

	@Override
	public void onSuccess(Object view) {
		Dispatcher.runOnUi(new RefreshTask(this));
	}
}
