/*
 * Runs PageTracker.refreshViewTree on the tracker held by its RefreshCallback.
 */
package com.lanvotro.instrument.internal;

final class RefreshTask implements Runnable {

	private RefreshCallback owner;

	RefreshTask(RefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PageTracker.refreshViewTree(owner.outer);
	}
}
