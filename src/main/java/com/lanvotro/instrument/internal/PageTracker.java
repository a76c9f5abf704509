/*
 * Follows the app's activity lifecycle to decide when a screen becomes a new page, and captures
 * the window root views of each logged page as an HTML page sent through LanvoTro.sendPageEvent.
 * Lifecycle callbacks feed trackActivity, which filters repeats, skip rules and blacklists on the
 * UI thread. It then calls dispatchPage at once, or through LayoutWaiter after the content's first
 * layout, and dispatchPage may wait delayMillis before logPage runs. logPage either rebuilds the
 * whole tree through logViewTree and sendPage on a worker, or patches the tracked root list in
 * place; refreshViewTree applies the same patching when windows come and go. viewHashes holds the
 * hashes of the captured roots and is shared by all these paths, while pageLogged marks a page log
 * in progress so refreshes stay out of its way. Nothing is tracked until initialize runs with a
 * config, and stop disables tracking again.
 */
package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.lanvotro.instrument.LanvoTro;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Local callbacks for activities and fragments.
 * Logs the Activity or Screen name.
 */
public final class PageTracker implements Application.ActivityLifecycleCallbacks, PageState {

	/**
	 * onForeground fires from onActivityStarted when the first activity starts after a background
	 * period. onBackground fires from onActivityStopped when the last counted activity stops
	 * outside a configuration change.
	 */
	public interface LifecycleListener {
		void onForeground();
		void onBackground();
	}

	/**
	 * Marker type used only as the key of windowViews.
	 */
	interface WindowKey {}

	/**
	 * Cleared in onActivityStopped when no counted activity remains, and set again in
	 * onActivityStarted on return from background.
	 */
	private boolean active = true;
	/**
	 * Set by initialize once a config exists and cleared by stop; page tracking and most lifecycle
	 * handling are skipped while false.
	 */
	private boolean enabled;
	/**
	 * True after setResumePages, which makes initialize keep the caller's resume and pause lists
	 * instead of the configured ones.
	 */
	private boolean resumeOverridden = false;
	/**
	 * When true, a page matching the pause list pauses capture even if it also matches the resume
	 * list; see updatePauseState.
	 */
	private volatile boolean prioritizePause = true;
	private final Set<String> fragmentAllowList;
	/**
	 * True after setFragmentAllowList, so initialize does not replace the caller's list with the
	 * configured one.
	 */
	private boolean allFragmentsAllowed = false;
	/**
	 * Explicit page name from logPageChange or setCurrentPage; null means the activity name is
	 * used. onActivityResumed clears it unless the app is returning from background.
	 */
	private String currentPage;
	/**
	 * Milliseconds of the last foreground start or logged page; 0 means no activity start has been
	 * seen, which initialize uses to count an activity that was already started.
	 */
	private long lastTimestamp;
	/**
	 * Set when the first activity starts after a background period, and consumed by the next
	 * onActivityResumed to re-log the remembered page.
	 */
	private boolean fromBackground;
	/**
	 * Hash of the activity of the last logged page; 0 makes the next trackActivity treat the
	 * activity as new.
	 */
	private int currentActivityHash;
	final Agent host;
	private LifecycleListener sessionListener;
	private FragmentTracker fragmentCallbacks;
	/**
	 * Delay in milliseconds before logging pages that match delayList; the "delay_millis" config
	 * key overrides it.
	 */
	private int delayMillis = 100;
	private boolean changingConfigurations;
	ViewRegistry tracker;
	/**
	 * True from the moment trackActivity decides to log a page until logPage finishes, and also
	 * after setPageName; isBusy and refreshViewTree read it as "page log in progress".
	 */
	boolean pageLogged;
	private boolean readdWindowCallback = true;
	/**
	 * Number of activities counted as started; when it reaches 0 in onActivityStopped, the app is
	 * treated as backgrounded.
	 */
	private int activeCount;
	/**
	 * With consequentResumeDisabled, the first onActivityResumed sets this, and further resumes
	 * are ignored until created, started, paused, stopped or destroyed clears it.
	 */
	private boolean pendingResume;
	private boolean consequentResumeDisabled;
	private boolean samePageLogDisabled = true;
	private String lastPageName = "";
	/**
	 * Rotation of the last logged page as 0 or 90 from getRotation, or -1 before any page; a
	 * change forces a full re-log.
	 */
	private int lastRotation = -1;
	/**
	 * Set when trackActivity sees a rotation change; sendPage reports it once and resets it.
	 */
	private boolean rotationChanged;
	WeakReference<Activity> activityRef = new WeakReference<>(null);
	private boolean forceActivityLog;
	/**
	 * Hashes of activities whose roots count as gone. onActivityPaused fills it for a finishing
	 * activity and the roots after it, and getVisibleRoots skips those roots.
	 */
	private final List<Integer> removedHashes;
	/**
	 * Hashes of the captured root views, in the order of the roots of the last captured page;
	 * refreshViewTree replaces the whole list.
	 */
	List<Integer> viewHashes;
	/**
	 * Maps a paused activity's content view hash to the hashes of every view in its subtree, so
	 * removeViewsFrom can drop them from the tracker when that root goes away.
	 */
	private final Map<Integer, List<Integer>> pendingViewHashes;
	private final List<String> dialogNames, blacklist, whitelist, resumeList, pauseList,
								skipPages, delayList, tapBlacklist, touchBlacklist;
	/**
	 * True when the current page matches the blacklist and the page registry does not ignore it; a
	 * blacklisted page is captured as a placeholder only.
	 */
	volatile boolean blacklisted;
	/**
	 * Set when an activity resumes after background; sendPage emits event -21 for it once and
	 * resets it.
	 */
	private boolean resumedFromPause;
	/**
	 * Hashes of activities already counted in activeCount, so onActivityResumed and initialize do
	 * not count an activity that onActivityStarted already counted.
	 */
	private final Set<Integer> resumedHashes;
	/**
	 * Number of times each activity hash has been logged as a page, minus one; getPageId adds it
	 * to the hash so each visit gets a distinct id.
	 */
	private final Map<Integer, Integer> resumeCounts;
	private final Map<WindowKey, WeakReference<View>> windowViews;
	private final DetachListener detachListener;

	public PageTracker(Agent host) {
		removedHashes = new ArrayList<>();
		dialogNames = new ArrayList<>();
		blacklist = new CopyOnWriteArrayList<>();
		whitelist = new CopyOnWriteArrayList<>();
		resumeList = new CopyOnWriteArrayList<>();
		pauseList = new CopyOnWriteArrayList<>();
		skipPages = new ArrayList<>();
		delayList = new ArrayList<>();
		tapBlacklist = new ArrayList<>();
		touchBlacklist = new ArrayList<>();

		viewHashes = new ArrayList<>();
		pendingViewHashes = new HashMap<>();
		fragmentAllowList = Collections.synchronizedSet(new HashSet<String>());
		resumedHashes = new HashSet<>();
		resumeCounts = new ConcurrentHashMap<>();
		windowViews = new HashMap<>();
		detachListener = new DetachListener(this);
		this.host = host;
	}

	/**
	 * Acts only on detach, so a root watched through bindDetachListener triggers onViewDetached
	 * when its window goes away.
	 */
	private static final class DetachListener implements View.OnAttachStateChangeListener {

		private final PageTracker owner;

		private DetachListener(PageTracker owner) {
			this.owner = owner;
		}

		@Override
		public void onViewAttachedToWindow(View v) {
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			owner.onViewDetached(v);
		}
	}

	/**
	 * Application window types 1 to LAST_APPLICATION_WINDOW rank 2, TYPE_APPLICATION_OVERLAY ranks
	 * 11 and every other type ranks 3. Since sortViews sorts by ascending rank, activity and
	 * dialog windows come first, then other windows, then overlays.
	 */
	private static int windowTypeRank(int type) {
		if (type > 0 && type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) {
			return 2;
		}
		if (type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
			return 11;
		}
		return 3;
	}

	/**
	 * Captures only the roots after the last tracked one (index sIdx) instead of re-logging the
	 * page. Example: tracked [A] and sorted roots [A, D] give sIdx 0, so only D is hashed, added
	 * as debug node 1 and registered.
	 */
	private void trackRemainingViews(int sIdx, List<View> rootViews) {
		if (sIdx + 1 < rootViews.size()) {
			int idx = sIdx + 1;
			while (idx < rootViews.size()) {
				View view = rootViews.get(idx);
				if (view != null) {
					viewHashes.add(view.hashCode());
					DebugLog.buildNode(view, "<BODY", idx, new ViewRegistryCallback(tracker));
					tracker.register(view);
				}
				idx++;
			}
			Activity activity = activityRef.get();
			if (activity != null) {
				// Event -35 is sent only when at least one root followed sIdx and the activity is
				// still alive.
				Emitter.emit(-35, activity.getClass().getSimpleName(), null);
			}
		}
	}

	/**
	 * Wraps the view's current accessibility delegate in a QmAccessibilityDelegate unless a
	 * wrapper already sits somewhere in the chain. The getter is called through reflection, and
	 * any failure leaves the view untouched.
	 */
	private void installAccessibilityDelegate(View view) {
		try {
			Method getAccessibilityDelegate = View.class.getDeclaredMethod("getAccessibilityDelegate");
			View.AccessibilityDelegate inner = (View.AccessibilityDelegate) getAccessibilityDelegate.invoke(view);
			if (QmAccessibilityDelegate.isAvailable() && !hasQmDelegate(inner)) {
				view.setAccessibilityDelegate(new QmAccessibilityDelegate(inner, host.getInteractionLogger()));
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Marks roots that are not full-screen (or are configured dialogs) and
	 * listens for their detach from the window.
	 * @param eventTrigger the root view node
	 */
	private void bindDetachListener(View view, ViewNode eventTrigger) {
		try {
			if (tracker == null || !(eventTrigger instanceof RootViewNode)
					|| !(eventTrigger.data instanceof NodeTag)) {
				return;
			}
			NodeTag tag = (NodeTag) eventTrigger.data;
			// A tag already watched is skipped, so a root gets at most one listener registration
			// and one watch call.
			if (tag.detachWatched) {
				return;
			}
			// The owning activity is found through the root's first child; a root without children
			// gets an empty name and is judged by its size alone.
			View child = view instanceof ViewGroup
							&& ((ViewGroup) view).getChildCount() > 0 ?
								((ViewGroup) view).getChildAt(0) : null;
			Activity owner = child == null ? null : StringUtils.getActivity(child);
			String viewName = owner != null ? owner.getClass().getSimpleName() : "";
			// Example: a dialog root narrower than the screen fails isFullWidthTop and is watched,
			// while a full-screen root is watched only if its activity name is in the configured
			// dialog list.
			tag.detachWatched = view != null && (!isFullWidthTop(view) || dialogNames.contains(viewName));
			if (tag.detachWatched) {
				// Removing first keeps the same listener from being attached twice to one view.
				view.removeOnAttachStateChangeListener(detachListener);
				view.addOnAttachStateChangeListener(detachListener);
				tracker.watch(tag);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Drops entries whose reference is null or cleared, or points at the given window's decor
	 * view; with a null window only cleared entries are dropped.
	 */
	private void removeStaleWindows(Window window) {
		View view = window != null ? window.getDecorView() : null;
		Set<WindowKey> set = new HashSet<>();
		for (Map.Entry<WindowKey, WeakReference<View>> entry : windowViews.entrySet()) {
			if (entry.getValue() != null && entry.getValue().get() != null
					&& entry.getValue().get() != view) {
				continue;
			}
			set.add(entry.getKey());
		}
		for (WindowKey key : set) {
			windowViews.remove(key);
		}
	}

	private void wrapWindowCallback(Window window, final String page) {
		// Pages in the touch blacklist keep their original window callback.
		if (window == null || touchBlacklist.contains(page)) {
			return;
		}
		Window.Callback callback = window.getCallback();
		// The window counts as wrapped if a WindowCallbackWrapper is found directly or inside a
		// chain of wrapping callbacks, so repeated page logs do not stack wrappers.
		if (hasQmCallback(callback)) {
			return;
		}
		// recordTaps is false on pages in the tap blacklist, yet the window is still wrapped.
		boolean recordTaps = !tapBlacklist.contains(page);
		ThrottledAction throttledAction = new ThrottledAction(
				new Runnable() {
					@Override
					public void run() {
						// Event -64 is emitted through a ThrottledAction rather than on every
						// call.
						Emitter.emit(-64, "", null);
					}
				}
		);
		window.setCallback(new WindowCallbackWrapper(window, recordTaps, host.getInteractionLogger(),
				host.getGestureLogger(), throttledAction, this));
	}

	/**
	 * Adds each direct child of a ViewGroup root to the ignored views and keeps the root itself
	 * tracked; a view that is not a ViewGroup is left alone.
	 */
	private static void detachChildren(View view) {
		if (!(view instanceof ViewGroup)) {
			return;
		}
		int idx = 0;
		while (idx < ((ViewGroup) view).getChildCount()) {
			View child = ((ViewGroup) view).getChildAt(idx);
			if (child != null) {
				ViewStateRegistry.addIgnoredView(child.hashCode());
			}
			idx++;
		}
	}

	/**
	 * Initializes the tracker: loads the activity and window configuration
	 * and starts tracking the current activity.
	 */
	public void initialize(final WeakReference localWeakRef, final LifecycleListener listener) {
		// Without a config the tracker stays disabled, so later lifecycle callbacks skip their
		// tracking work.
		if (!host.hasConfig()) {
			return;
		}
		enabled = true;
		if (host.hasConfig()) {
			Config settings = host.getConfig();
			JSONObject dialogsConfig = settings.optJSONObject("dialogs");
			dialogNames.addAll(Config.getList(dialogsConfig, "list"));

			JSONObject activityConfig = settings.optJSONObject("activity");
			if (activityConfig != null) {
				blacklist.addAll(Config.getList(activityConfig, "blacklist"));
				whitelist.addAll(Config.getList(activityConfig, "whitelist"));
				skipPages.addAll(Config.getList(activityConfig, "skip_page"));
				delayList.addAll(Config.getList(activityConfig, "delay_list"));
				delayMillis = activityConfig.optInt("delay_millis", delayMillis);
				tapBlacklist.addAll(Config.getList(activityConfig, "tap_blacklist"));
				touchBlacklist.addAll(Config.getList(activityConfig, "touch_blacklist"));
				forceActivityLog = activityConfig.optBoolean("force_activity_log", false);
				consequentResumeDisabled = activityConfig.optBoolean("consequent_resume_disable",
						consequentResumeDisabled);
				samePageLogDisabled = activityConfig.optBoolean("same_page_log_disabled",
						samePageLogDisabled);
				readdWindowCallback = activityConfig.optBoolean("readd_window_callback",
						readdWindowCallback);
				// Lists set by setResumePages are kept. Otherwise the configured resume and pause
				// lists and "prioritize_pause" apply, and pause wins by default.
				if (!resumeOverridden) {
					resumeList.addAll(Config.getList(activityConfig, "resume"));
					pauseList.addAll(Config.getList(activityConfig, "pause"));
					prioritizePause = activityConfig.optBoolean("prioritize_pause", true);
				}
				// A list from setFragmentAllowList wins; otherwise the configured
				// "fragment_allow_list" replaces any earlier contents.
				if (!allFragmentsAllowed) {
					String[] list = Config.getList(activityConfig, "fragment_allow_list").toArray(new String[0]);
					fragmentAllowList.clear();
					fragmentAllowList.addAll(Arrays.asList(list));
				}
			}

			JSONObject windowConfig = settings.optJSONObject("window");
			if (windowConfig != null) {
				Flags.trackDialogTranslation = windowConfig.optBoolean("track_dialog_translation", false);
			}
			// With capture disabled, each resume passes force to trackActivity, so logPage always
			// takes the full re-log path.
			if (!Connectivity.isCaptureEnabled()) {
				forceActivityLog = true;
			}
		}
		// This local holds the touch exploration state and shadows the field of the same name.
		// When it is on, event -51 is emitted and decor views get accessibility delegates.
		boolean enabled = ((AccessibilityManager) host.getContext().getSystemService(Activity.ACCESSIBILITY_SERVICE))
						.isTouchExplorationEnabled();
		Flags.touchExplorationEnabled = enabled;
		if (enabled) {
			Emitter.emit(-51, "", null);
		}
		sessionListener = listener;
		Translator.getInstance();
		Translator.prepare();
		// The current activity is kept if it is still started. Otherwise the caller's reference is
		// used, and then a reflective search for the resumed activity.
		Activity localActivity = this.activityRef.get();
		Activity newActivity = localWeakRef != null ? (Activity) localWeakRef.get() : null;
		boolean resumed = isStarted(localActivity);
		if (localActivity == null || !resumed) {
			if (newActivity != null) {
				this.activityRef = localWeakRef;
			}
			// try to find resumed activity
			else {
				Activity activity = findResumedActivity();
				if (activity != null) {
					this.activityRef = new WeakReference<>(activity);
				}
			}
		}
		if (this.activityRef != null && this.activityRef.get() != null) {
			final Activity activity = this.activityRef.get();
			// On API 29 (Q) and later, stores the first non-zero safe inset of the display cutout,
			// checked top, left, right, bottom; with no cutout, Flags.cutoutInset is unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				try {
					WindowManager wm = activity.getWindowManager();
					Display d = wm != null ? wm.getDefaultDisplay() : null;
					if (d != null) {
						DisplayCutout cutout = d.getCutout();
						if (cutout != null) {
							if (cutout.getSafeInsetTop() != 0) {
								Flags.cutoutInset = cutout.getSafeInsetTop();
							} else if (cutout.getSafeInsetLeft() != 0) {
								Flags.cutoutInset = cutout.getSafeInsetLeft();
							} else if (cutout.getSafeInsetRight() != 0) {
								Flags.cutoutInset = cutout.getSafeInsetRight();
							} else if (cutout.getSafeInsetBottom() != 0) {
								Flags.cutoutInset = cutout.getSafeInsetBottom();
							}
						}
					}
				} catch (Throwable e) {
					// do nothing
				}
			}
			// If no onActivityStarted has been seen yet (lastTimestamp 0) but the activity is
			// already started, it is counted once, so its later onActivityStopped can bring
			// activeCount back to 0.
			if (lastTimestamp == 0 && isStarted(activity)) {
				int hash = activity.hashCode();
				if (!resumedHashes.contains(hash)) {
					resumedHashes.add(hash);
					activeCount++;
				}
			}
			// force is true, so this first page always gets a full capture.
			trackActivity(activity, this.currentPage, true);
		}
	}

	/**
	 * An activity is excluded only if it matches the blacklist and does not match the whitelist; a
	 * whitelist match overrides the blacklist, and when both lists are empty nothing is excluded.
	 */
	final boolean isExcluded(String activityName) {
		if (!whitelist.isEmpty() || !blacklist.isEmpty()) {
			final boolean isWhitelisted = matchesList(activityName, "whitelist");
			if (matchesList(activityName, "blacklist") && !isWhitelisted) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads ActivityThread.mActivities through reflection. A single record is returned without
	 * checking mResumed; with several, the first whose activity has mResumed set wins. A
	 * reflection failure or no match gives null.
	 */
	private static Activity findResumedActivity() {
		try {
			Object activityThread = Reflect.invoke("currentActivityThread",
					Class.forName("android.app.ActivityThread"), null, new Object[0]);
			Map<?, ?> activityRecords = (Map<?, ?>) Reflect.getField(activityThread, "mActivities");
			if (activityRecords == null || activityRecords.isEmpty()) {
				return null;
			}
			if (activityRecords.size() == 1) {
				return (Activity) Reflect.getField(activityRecords.values().iterator().next(), "activity");
			}
			for (Object activityRecord: activityRecords.values()) {
				final Activity activity = (Activity) Reflect.getField(activityRecord, "activity");
				// invoke resumed check
				if ((boolean) Reflect.getFieldIn(activity, Activity.class, new String[] {"mResumed"})) {
					return activity;
				}
			}
		} catch (Throwable ignored) {
			// which ever case, ignore exceptions
		}
		return null;
	}

	/**
	 * Removes tracked roots after startIdx by popping viewHashes from the end. Example: [h0, h1,
	 * h2] with startIdx 0 removes h2 and then h1, schedules DebugLog.removeRoot for 2 and 1, and
	 * returns true. False means nothing was removed, and the caller re-logs the whole page.
	 */
	private boolean removeViewsFrom(int startIdx, List<View> views) {
		// When the match is the last tracked root and the content root sits earlier, the start
		// moves to just before the first view that findChangedIndex finds owned by another
		// activity. A result of -1 makes startIdx negative, so the method returns false.
		if (startIdx == viewHashes.size() - 1) {
			final Activity activity = activityRef.get();
			View content = activity.findViewById(android.R.id.content);
			if (content == null) {
				content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
			}
			if (content != null) {
				int lastChild = StringUtils.rootHash(content);
				int lastIdx = viewHashes.indexOf(lastChild);
				if (lastIdx < startIdx) {
					startIdx = findChangedIndex(lastIdx, views) - 1;
				}
			}
		}
		if (startIdx < 0 || startIdx + 1 >= viewHashes.size()) {
			return false;
		}
		int i = startIdx + 1;
		while (i != viewHashes.size()) {
			int dIdx = viewHashes.size() - 1;
			Integer dHash = viewHashes.remove(dIdx);
			// Subtree hashes saved in onActivityPaused under this root's hash are removed from the
			// tracker as well.
			if (pendingViewHashes.containsKey(dHash)) {
				tracker.removeHashes(pendingViewHashes.get(dHash));
			}
			// dIdx is fixed for each pass, so each worker task removes the debug root at the index
			// its hash held.
			Dispatcher.runOnWorker(new Runnable() {
				@Override
				public void run() {
					DebugLog.removeRoot(dIdx);
				}
			});
		}
		return true;
	}

	/**
	 * Maps a list name to its list; an unknown name uses the resume list. A null or empty name
	 * never matches.
	 */
	private boolean matchesList(String name, String listName) {
		List<String> list;
		switch (listName) {
			case "whitelist":
				list = this.whitelist;
				break;
			case "blacklist":
				list = this.blacklist;
				break;
			case "resume":
				list = this.resumeList;
				break;
			case "pause":
				list = this.pauseList;
				break;
			default:
				list = this.resumeList;
		}
		return StringUtils.isEmpty(name) ? false : StringUtils.matchesAny(name, list);
	}

	public void addBlacklist(String blacklistName) {
		this.blacklist.add(blacklistName);
	}

	/**
	 * With fullName, the page is matched through StringUtils.matches against the activity simple
	 * name and the current page; without it, plain equality is used. A null current page compares
	 * as "".
	 */
	private boolean matchesPage(final String page, boolean fullName) {
		if (StringUtils.isEmpty(page)) {
			return false;
		}
		final String activity = getActivityName();
		String currentPage = this.currentPage == null ? "" : this.currentPage;
		if (fullName) {
			return StringUtils.matches(activity, page) || StringUtils.matches(currentPage, page);
		} else {
			return activity.equals(page) || currentPage.equals(page);
		}
	}

	/**
	 * Replaces the configured rules. Only the given pages resume, the pause list becomes the
	 * single ".*?" entry, and resume takes priority over pause, so updatePauseState checks the
	 * resume list first.
	 */
	public void setResumePages(String... pages) {
		this.resumeOverridden = true;
		resumeList.clear();
		resumeList.addAll(Arrays.asList(pages));
		pauseList.clear();
		pauseList.add(".*?");
		this.prioritizePause = false;
	}

	public boolean isActive() {
		return this.active;
	}

	/**
	 * Only stores the name; unlike logPageChange, it does not log a page.
	 */
	void setCurrentPage(final String tabTitle) {
		this.currentPage = tabTitle;
	}

	/**
	 *  These fragments will be tracked
	 * @param fragments
	 */
	public void setFragmentAllowList(String... fragments) {
		allFragmentsAllowed = true;
		fragmentAllowList.clear();
		fragmentAllowList.addAll(Arrays.asList(fragments));
		DebugLog.log("all_Fr " + Arrays.toString(fragments));
	}

	/**
	 * True while a page log is in progress or the current page is blacklisted.
	 */
	final boolean isBusy() {
		return pageLogged || blacklisted;
	}

	/**
	 * Inline path: if nothing is queued, inline names are on and a tracker exists, the name
	 * applies to the current capture without a re-log. While capture is paused, the pause state is
	 * updated first, and the tracker gets the name only if capture is no longer paused. Otherwise
	 * logPageChange re-logs the page.
	 */
	public void setPageName(String pageName) {
		if (!Dispatcher.isQueued() && Flags.inlinePageNames && tracker != null) {
			if (Connectivity.isPaused() && activityRef.get() != null) {
				updatePauseState(activityRef.get().getClass().getSimpleName(), pageName);
			}
			if (!Connectivity.isPaused()) {
				tracker.setPage(pageName);
				pageLogged = true;
			}
		} else {
			logPageChange(pageName);
		}
	}

	@Override
	public boolean isBlacklisted() {
		return blacklisted;
	}

	@Override
	public long getStartTime() {
		return lastTimestamp;
	}

	/**
	 * Handles nested fragments within the current activity through {@link FragmentTracker}
	 */
	private void registerFragmentCallbacks() {
		// The FragmentTracker is built once and reused. Its listener tags each fragment's view,
		// ignores it when shouldTrackFragment says so, forwards it to the registry and, with
		// readdWindowCallback on, wraps the window callback again.
		try {
			if (enabled && Compat.fragmentsAvailable
					&& fragmentCallbacks == null) {
				fragmentCallbacks = new FragmentTracker(new FragmentListener() {
					@Override
					public void onViewIndex(int newHash) {
						if (tracker == null) {
							return;
						}
						tracker.onViewIndex(newHash);
					}

					@Override
					public void onFragmentChanged(FragmentTracker.FragmentInfo info) {
						if (tracker == null || activityRef == null ||
								activityRef.get() == null) {
							return;
						}
						ViewStateRegistry.setViewTag(info.viewHash, info.tag);
						if (shouldTrackFragment(info)) {
							ViewStateRegistry.addIgnoredView(info.viewHash);
						}
						tracker.onFragment(info);
						if (readdWindowCallback) {
							Activity activity = activityRef.get();
							if (activity != null) {
								wrapWindowCallback(activity.getWindow(), activity.getClass().getSimpleName());
							}
						}
					}
				}, host.getPageRegistry(), host.getScreenTracker(), host.getFragmentRules(), host);
			}
			// Existing fragments are tagged first. Unregistering before registering keeps a single
			// registration per FragmentManager, and true also reports nested fragments.
			if (activityRef != null && Compat.isFragmentActivity(activityRef.get())) {
				FragmentManager fragmentManager = ((FragmentActivity) activityRef.get())
						.getSupportFragmentManager();
				trackFragments(fragmentManager);
				fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
				fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Copies WindowManagerGlobal.mViews through reflection while holding its own mLock, giving a
	 * snapshot in the order that object holds them; any failure returns an empty list.
	 */
	private static List<View> getRootViews() {
		List<View> views = new ArrayList<>();
		try {
			final Class<?> windowManagerGlobal = Class
					.forName("android.view.WindowManagerGlobal");

			final Object instance = windowManagerGlobal.getMethod("getInstance").invoke(null);

			final Object propertyValue = Reflect.getField(instance, "mViews");

			final Object mLock = Reflect.getField(instance, "mLock");
			if (!(propertyValue instanceof Collection) || mLock == null) {
				return views;
			}
			synchronized (mLock) {
				views.addAll((Collection<View>) propertyValue);
			}
		} catch (Throwable ignored) {
			// which ever case, ignore exceptions
		}
		return views;
	}

	/**
	 * A touchable root is kept only if its first child belongs to a known activity that is not in
	 * removedHashes; non-touchable roots always stay. If this leaves nothing, all roots are
	 * returned.
	 */
	private List<View> getVisibleRoots() {
		List<View> views = new ArrayList<>();
		try {
			final List<View> allRoots = getRootViews();
			for (View view: allRoots) {
				if (RootViewNode.isTouchable(view)) {
					View child = view instanceof ViewGroup
							&& ((ViewGroup) view).getChildCount() > 0 ?
							((ViewGroup) view).getChildAt(0) : null;
					Activity owner = child == null ? null : StringUtils.getActivity(child);
					if (owner == null || removedHashes.contains(owner.hashCode())) {
						continue;
					}
				}
				views.add(view);
			}
			if (views.isEmpty()) {
				views.addAll(allRoots);
			}
		} catch (Exception ignored) {
		}
		return views;
	}


	/**
	 * Falls back to the activity's content view when no root could be read.
	 */
	List<View> getViews() {
		final List<View> list = new ArrayList<>();
		List<View> rootViews = getVisibleRoots();
		if (!rootViews.isEmpty()) {
			list.addAll(rootViews);
		} else {
			if (activityRef.get() != null) {
				final Activity activity = activityRef.get();
				View content = activity.findViewById(android.R.id.content);
				list.add(content == null ? activity.getWindow().getDecorView()
								.findViewById(android.R.id.content) : content);
			}
		}
		return list;
	}

	/**
	 * Walks fragments depth first through their child managers; fragments without a view are still
	 * searched.
	 */
	private void trackFragments(FragmentManager parentManager) {
		for (Fragment fragment: parentManager.getFragments()) {
			View view = fragment.getView();
			if (view != null) {
				FragmentTracker.FragmentInfo info = new FragmentTracker.FragmentInfo(fragment, view);
				ViewStateRegistry.setViewTag(info.viewHash, info.tag);
				if (shouldTrackFragment(info)) {
					ViewStateRegistry.addIgnoredView(info.viewHash);
				}
			}
			trackFragments(fragment.getChildFragmentManager()); // recursive calls
		}
	}

	/**
	 * Leaves the pause state unchanged when both lists are empty or nothing matches. Example: with
	 * prioritizePause true, a page that matches both lists pauses capture; with it false, the same
	 * page resumes capture.
	 */
	private void updatePauseState(String activityName, String page) {
		if (!resumeList.isEmpty() || !pauseList.isEmpty()) {
			boolean resume = matchesList(activityName, "resume") || matchesList(page, "resume");
			boolean pause = matchesList(activityName, "pause") || matchesList(page, "pause");
			if (prioritizePause && pause) {
				Connectivity.setPaused(true);
				return;
			}
			if (resume) {
				Connectivity.setPaused(false);
				return;
			}
			if (pause) {
				Connectivity.setPaused(true);
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		this.pendingResume = false;
	}

	/**
	 * Clears the resume gate and counts the activity. The first start after every activity stopped
	 * is a return from background, unless no start was seen before or the stop came from a
	 * configuration change; then listeners are told and lastPageName is cleared so the page logs
	 * again.
	 */
	@Override
	public void onActivityStarted(Activity activity) {
		this.activityRef = new WeakReference<>(activity);
		this.resumedHashes.add(activity.hashCode());
		this.pendingResume = false;
		if (enabled) {
			registerFragmentCallbacks();
		}
		if (activeCount == 0) {
			if (lastTimestamp > 0 && enabled && !changingConfigurations) {
				fromBackground = true;
				active = true;
				Translator.getInstance().resume();
				if (sessionListener != null) {
					sessionListener.onForeground();
				}
				if (tracker != null) {
					tracker.onResume();
				}
				lastPageName = "";
			}
			lastTimestamp = System.currentTimeMillis();
		}
		// Stored before counting, so a stop and start caused by a configuration change are not
		// treated as a trip to the background.
		changingConfigurations = activity.isChangingConfigurations();
		activeCount++;
	}

	/**
	 * Only a ComponentActivity's lifecycle is checked; any other activity, or any error, counts as
	 * started.
	 */
	private static boolean isStarted(Activity localActivity) {
		try {
			if (localActivity instanceof ComponentActivity) {
				Lifecycle.State state = ((ComponentActivity) localActivity).getLifecycle().getCurrentState();
				return state.isAtLeast(Lifecycle.State.STARTED);
			}
		} catch (Throwable ignored) {
		}
		return true;
	}

	/**
	 * True means the fragment's view is added to the ignored views. That happens always for a
	 * blacklisted tag, and otherwise for a class outside a non-empty allow list whose name does
	 * not start with "androidx". Example: the allow list {"HomeFragment"} ignores a
	 * ProfileFragment view but not a HomeFragment view.
	 */
	private boolean shouldTrackFragment(final FragmentTracker.FragmentInfo info) {
		if (matchesList(info.tag, "blacklist")) {
			return true;
		}
		final Class<?> clz = info.type;
		if (this.fragmentAllowList.isEmpty()
				|| this.fragmentAllowList.contains(clz.getSimpleName())
				|| clz.getName().startsWith("androidx")) {
			return false;
		}
		return true;
	}

	/**
	 * Follows the chain of wrapping delegates through the first declared field of delegate type,
	 * recursing until a QmAccessibilityDelegate, a null or a reflection error ends the walk.
	 */
	private boolean hasQmDelegate(View.AccessibilityDelegate delegate) {
		if (delegate instanceof QmAccessibilityDelegate) {
			return true;
		}
		if (delegate != null) {
			try {
				for (Field field: delegate.getClass().getDeclaredFields()) {
					if (field.getType() == View.AccessibilityDelegate.class) {
						field.setAccessible(true);
						return hasQmDelegate((View.AccessibilityDelegate) field.get(delegate));
					}
				}
			} catch (Throwable error) {
				// do nothing
			}
		}
		return false;
	}

	/**
	 * Same walk for window callbacks through the first field of type Window.Callback; a failed
	 * field read ends the search with false.
	 */
	private boolean hasQmCallback(Window.Callback callback) {
		if (callback instanceof WindowCallbackWrapper) {
			return true;
		}
		if (callback != null) {
			try {
				for (Field field: callback.getClass().getDeclaredFields()) {
					if (field.getType() == Window.Callback.class) {
						try {
							field.setAccessible(true);
							return hasQmCallback((Window.Callback) field.get(callback));
						} catch (Exception error) {
							break;
						}
					}
				}
			} catch (Throwable error) {
				// do nothing
			}
		}
		return false;
	}

	/**
	 * Resets the tracked roots, then builds one node per root inside a TranslationSession whose
	 * task calls sendPage. With capture disabled, the page is sent with no nodes at once.
	 */
	private void logViewTree(final List<View> rootViews, final String pageKey) {
		final List<ViewNode> eventTriggers = new ArrayList<>();
		viewHashes.clear();
		pendingViewHashes.clear();
		if (Connectivity.isCaptureEnabled()) {
			final TranslationSession session = new TranslationSession(Translator.getInstance(),
					new TranslateTask() {
						@Override
						public void doTranslate() {
							sendPage(eventTriggers, pageKey);
						}
					});
			final boolean singleView = rootViews.size() == 1;
			for (View view: rootViews) {
				// A blacklisted page becomes a single placeholder node for the first root, and no
				// root hashes are recorded.
				if (blacklisted) {
					eventTriggers.add(ViewStateRegistry.createPlaceholder(view));
					break;
				}
				viewHashes.add(view.hashCode());
				ViewNode eventTrigger = ViewStateRegistry.buildNode(view, session);
				// A lone root has its detach flag cleared, so bindDetachListener evaluates it
				// again.
				if (singleView && eventTrigger instanceof RootViewNode
						&& eventTrigger.data instanceof NodeTag) {
					((NodeTag) eventTrigger.data).detachWatched = false;
				}
				eventTriggers.add(eventTrigger);
				bindDetachListener(view, eventTrigger);
			}
			session.finish();
		} else {
			sendPage(eventTriggers, pageKey);
		}
	}

	/**
	 * Tracks the given activity as a page on the UI thread.
	 *
	 * @param localActivity
	 * @param page
	 * @param force
	 */
	private void trackActivity(final Activity localActivity, final String page,
			final boolean force) {
		if (localActivity == null) {
			return;
		}
		try {
			final String fullName = localActivity.getClass().getSimpleName();
			// Read before updatePauseState, so logNetworkOffline is true only when this call has
			// just lifted a pause.
			final boolean offlineMode = Connectivity.isPaused();
			updatePauseState(fullName, page);
			// blacklisted changes only while capture is not stopped, and a page the registry
			// ignores is never blacklisted.
			if (!Connectivity.isStopped()) {
				boolean excluded = host.getPageRegistry().isIgnored(page);
				blacklisted = !excluded && isExcluded(page);
			}
			final boolean logNetworkOffline = offlineMode && !Connectivity.isPaused();
			// The page decision and all view work run on the UI thread.
			Dispatcher.runOnUi(new Runnable() {
				@Override
				public void run() {
					boolean localForce = force;
					String activityName = localActivity.getClass().getSimpleName();
					String pageName = page;
					// Without an explicit page, a FragmentActivity may take its page name from its
					// current fragment through the page registry; otherwise the activity simple
					// name is the page name.
					if (StringUtils.isEmpty(page)
							&& Compat.isFragmentActivity(localActivity)) {
						PageRegistry registry = host.getPageRegistry();
						String fragmentName = registry.getFragmentName((FragmentActivity) localActivity);
						if (!StringUtils.isEmpty(fragmentName)) {
							pageName = registry.getPageName(activityName, fragmentName);
						}
					}
					String tabName = StringUtils.isEmpty(pageName) ? activityName : pageName;

					View decorView = localActivity.findViewById(android.R.id.content);
					if (decorView == null) {
						decorView = localActivity.getWindow().getDecorView()
									.findViewById(android.R.id.content);
					}
					if (!Connectivity.isStopped()) {
						boolean sameActivity = currentActivityHash == localActivity.hashCode();
						// A page logs unless it repeats. With samePageLogDisabled (the default),
						// the same activity with the same name as the last sent page is skipped,
						// except just after a return from background or a lifted pause. Pages in
						// skipPages and activities without a content view never log.
						if ((!samePageLogDisabled || !sameActivity || resumedFromPause
								|| !tabName.equals(lastPageName) || logNetworkOffline)
								&& !skipPages.contains(tabName) && decorView != null) {
							final boolean rootBlacklisted = isExcluded(activityName);
							final boolean excluded = rootBlacklisted || blacklisted;
							// Rotation is tracked only for pages that are not blacklisted; a
							// change between 0 and 90 forces a full re-log, and blacklisted pages
							// are always forced.
							if (!blacklisted) {
								final int rotation = getRotation(localActivity);
								final boolean rChanged = lastRotation >= 0 &&
										lastRotation != rotation;
								if (rChanged) {
									rotationChanged = true;
								}
								lastRotation = rotation;
								if (rChanged) {
									localForce = true;
								}
							} else {
								localForce = true;
							}
							// Returning to this activity takes it out of removedHashes, so
							// getVisibleRoots shows its roots again.
							List<Integer> toRemove = new ArrayList<>();
							int activityHash = localActivity.hashCode();
							for (Integer removedHash: removedHashes) {
								if (activityHash == removedHash) {
									toRemove.add(activityHash);
								}
							}
							removedHashes.removeAll(toRemove);
							// Replaces WindowManagerGlobal.mRoots, once, with a RootListWrapper
							// holding the same entries, so adding or removing a window calls
							// RefreshCallback and the tracked roots are refreshed. A reflection
							// failure leaves the list as it was.
							if (Connectivity.isCaptureEnabled()) {
								try {
									final Class<?> clz = Class.forName("android.view.WindowManagerGlobal");
									final Object instance = clz.getMethod("getInstance").invoke(null);
									final Object oField = Reflect.getField(instance, "mRoots");
									if (oField instanceof ArrayList
											&& !(oField instanceof RootListWrapper)) {
										final ArrayList<Object> wrapperRoots = new RootListWrapper<>(
												new RefreshCallback(PageTracker.this));
										wrapperRoots.addAll((ArrayList<Object>) oField);
										final Field field = clz.getDeclaredField("mRoots");
										field.setAccessible(true);
										field.set(instance, wrapperRoots);
									}
								} catch (Throwable ignored) {
								}
							}
							// The view registry and the fragment callbacks are created on the
							// first logged page.
							if (enabled) {
								if (tracker == null) {
									host.initViewRegistry();
									tracker = host.getViewRegistry();
									registerFragmentCallbacks();
								}
								ViewStateRegistry.setViewName(decorView.hashCode(), fullName, pageName);
								if (rootBlacklisted) {
									ViewStateRegistry.addIgnoredView(decorView.hashCode());
								}
								if (Flags.touchExplorationEnabled) {
									installAccessibilityDelegate(decorView);
								}
								if (Compat.fragmentsAvailable && fragmentCallbacks != null) {
									fragmentCallbacks.onPageStart();
								}
								host.getGestureLogger().reset();
								pageLogged = true;
								lastTimestamp = System.currentTimeMillis();
								currentActivityHash = localActivity.hashCode();
								// The first log of an activity stores 0 and each later log adds 1;
								// getPageId relies on this.
								Integer resumeCount = resumeCounts.get(currentActivityHash);
								resumeCount = resumeCount == null ? 0 : resumeCount + 1;
								resumeCounts.put(currentActivityHash, resumeCount);
								final WeakReference<Activity> weakRef = new WeakReference<>(localActivity);
								// A content view with height 0 is not laid out yet, so logging
								// waits for its first global layout through LayoutWaiter.
								if (decorView.getHeight() != 0) {
									dispatchPage(tabName, weakRef, excluded, localForce);
									return;
								}
								decorView.getViewTreeObserver().addOnGlobalLayoutListener(
										new LayoutWaiter(PageTracker.this, decorView, tabName, weakRef,
												excluded, localForce));
							}
							return;
						}
					}
					// Reached when no page is logged, so the in-progress flag is cleared.
					pageLogged = false;
				}
			});
		} catch (Throwable ignored) {
			pageLogged = false;
		}
	}

	/**
	 * Logs the page, delayed for pages in the delay list.
	 *
	 * @param pageName
	 * @param wActivity
	 * @param excluded
	 * @param force
	 */
	void dispatchPage(final String pageName, final WeakReference<Activity> wActivity,
			final boolean excluded, final boolean force) {
		// Pages matching delayList are logged delayMillis later (100 ms unless configured); all
		// others are logged at once on the calling thread.
		if (!delayList.isEmpty() && StringUtils.matchesAny(pageName, delayList)) {
			Dispatcher.schedule(new Runnable() {
				@Override
				public void run() {
					logPage(pageName, wActivity, excluded, force);
				}
			}, delayMillis);
		} else {
			logPage(pageName, wActivity, excluded, force);
		}
	}

	/**
	 * Does nothing unless recording. An empty name re-logs the current page and zeroes
	 * currentActivityHash, so the repeat check in trackActivity cannot skip it; a non-empty name
	 * becomes the current page. Logging is always forced.
	 */
	public void logPageChange(String pageName) {
		if (!host.isRecording()) {
			return;
		}
		if (StringUtils.isEmpty(pageName)) {
			pageName = this.currentPage;
			currentActivityHash = 0;
		} else {
			this.currentPage = pageName;
		}
		if (this.activityRef != null && this.activityRef.get() != null) {
			trackActivity(activityRef.get(), pageName, true);
		}
	}

	/**
	 * Example: an activity with hash 1000 logged three times has count 2, giving id 1002; without
	 * an activity the hash used is 0.
	 */
	@Override
	public int getPageId() {
		WeakReference<Activity> ref = this.activityRef;
		int hashCode = ref != null && ref.get() != null ? this.activityRef.get().hashCode() : 0;
		Integer count = resumeCounts.get(hashCode);
		return count != null ? hashCode + count : hashCode;
	}

	@Override
	public boolean isCurrentPage(String page) {
		return matchesPage(page, false);
	}

	@Override
	public String getActivityName() {
		return activityRef != null && activityRef.get() != null ?
				activityRef.get().getClass().getSimpleName() : "";
	}

	public boolean matchesPagePattern(String page) {
		return matchesPage(page, true);
	}

	@Override
	public String getPageName() {
		return currentPage == null ? "" : currentPage;
	}

	/**
	 * Re-logs the current page when the display rotation differs from the last logged one; before
	 * any page is logged (-1), nothing happens.
	 */
	void checkRotation() {
		if (Connectivity.isStopped() || activityRef == null) {
			return;
		}
		final Activity activity = activityRef.get();
		if (activity != null) {
			int rotation = getRotation(activity);
			if (lastRotation >= 0 && lastRotation != rotation) {
				logPageChange(null);
			}
		}
	}

	/**
	 * An unknown rotation (-1) counts as portrait.
	 */
	public boolean isPortrait() {
		return lastRotation <= 0;
	}

	/**
	 * ROTATION_0 and ROTATION_180 map to 0, and ROTATION_90 and ROTATION_270 map to 90; a missing
	 * display or any other value gives 0.
	 */
	private static int getRotation(Activity activity) {
		final WindowManager wm = activity.getWindowManager();
		int ret = 0;
		final Display d = wm != null ? wm.getDefaultDisplay() : null;
		//noinspection deprecation
		final int rotation = d != null ? d.getRotation() : 0;
		switch (rotation) {
			case Surface.ROTATION_0: {
				ret = 0;
			} break;
			case Surface.ROTATION_180: {
				ret = 0;
			} break;
			case Surface.ROTATION_90: {
				ret = 90;
			} break;
			case Surface.ROTATION_270: {
				ret = 90;
			} break;
		}
		return ret;
	}

	/**
	 * Disables tracking and clears the configured lists, tracked hashes and counters; only
	 * initialize enables tracking again.
	 */
	public void stop() {
		enabled = false;
		currentActivityHash = 0;
		if (tracker != null) {
			tracker.reset();
		}
		StringUtils.clearAll(viewHashes, removedHashes, dialogNames,
				blacklist, whitelist, tapBlacklist, touchBlacklist, pauseList, resumeList,
				skipPages, delayList);
		pendingViewHashes.clear();
		resumeCounts.clear();
		activeCount = 0;
		resumedHashes.clear();
		removeStaleWindows(null);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		pendingResume = false;
		if (!enabled) {
			return;
		}
		// removedHashes is rebuilt on every pause.
		removedHashes.clear();
		// A finishing activity's root and every later root that has an owning activity are marked
		// removed, in root-list order. Example: roots owned by A, B and C with B finishing mark B
		// and C, while roots owned by A, B and B mark B only.
		if (activity != null && activity.isFinishing()) {
			int activityHash = activity.hashCode();
			// once the finishing activity is found, it and all following roots are marked removed
			boolean activityFound = false;
			for (View root: getRootViews()) {
				View child = root instanceof ViewGroup
						&& ((ViewGroup) root).getChildCount() > 0 ?
						((ViewGroup) root).getChildAt(0) : null;
				Activity owner = child == null ? null : StringUtils.getActivity(child);
				if (owner != null) {
					int childHash = owner.hashCode();
					if (!removedHashes.contains(childHash) && activityHash == childHash) {
						activityFound = true;
					}
					if (activityFound) {
						removedHashes.add(childHash);
					}
				}
			}
		}
		// The content subtree is snapshotted once per content view, so removeViewsFrom can later
		// drop it from the tracker.
		View content = activity.findViewById(android.R.id.content);
		if (content == null) {
			content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		}
		content = StringUtils.resolveContentView(content);
		if (content != null && !pendingViewHashes.containsKey(content.hashCode())) {
			List<Integer> pendingViewHash = new ArrayList<>();
			collectViewHashes(pendingViewHash, content);
			if (!pendingViewHash.isEmpty()) {
				pendingViewHashes.put(content.hashCode(), pendingViewHash);
			}
		}
		if (!Connectivity.isStopped() && tracker != null) {
			ViewRegistry.onPause();
		}
	}

	/**
	 * Pre-order walk that adds each view's hash; an exception keeps the hashes collected so far.
	 */
	private void collectViewHashes(final List<Integer> tempHash, View view) {
		if (view == null) {
			return;
		}
		try {
			tempHash.add(view.hashCode());
			if (view instanceof ViewGroup) {
				int i = 0;
				while (i < ((ViewGroup) view).getChildCount()) {
					collectViewHashes(tempHash, ((ViewGroup) view).getChildAt(i));
					i++;
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Roots whose first child does not have an Activity context, including roots with no children,
	 * get their children ignored; logPage uses this for excluded pages.
	 */
	private static void collectViews(List<View> views) {
		for (View viewParent: views) {
			View child = viewParent instanceof ViewGroup
							&& ((ViewGroup) viewParent).getChildCount() > 0?
								((ViewGroup)viewParent).getChildAt(0) : null;
			if (child == null || (!(child.getContext() instanceof Activity))) {
				detachChildren(viewParent);
			}
		}
	}

	/**
	 * Drops the detached root from the tracker at once, then posts refreshViewTree to the UI
	 * thread to bring viewHashes in line with the current roots.
	 */
	final void onViewDetached(View detachedView) {
		if (tracker != null) {
			tracker.remove(detachedView, true);
		}
		Dispatcher.runOnUi(new Runnable() {
			@Override
			public void run() {
				refreshViewTree(PageTracker.this);
			}
		});
	}

	/**
	 * Logs the page inclusive of views.
	 * @param newPage
	 * @param activityRef
	 * @param excluded
	 * @param force
	 */
	private void logPage(String newPage, WeakReference<Activity> activityRef, boolean excluded,
					boolean force) {
		try {
			// Stale requests are dropped: if the current activity is gone or differs from the one
			// captured when the log was scheduled, nothing is logged.
			if (this.activityRef == null || this.activityRef.get() == null
					|| (activityRef != null && this.activityRef.get() != activityRef.get())) {
				pageLogged = false;
				return;
			}
			host.getScreenTracker().onPage(newPage);
			host.getGestureLogger().reportPeak();
			Activity localActivity = this.activityRef.get();
			if (localActivity != null) {
				wrapWindowCallback(localActivity.getWindow(), localActivity.getClass().getSimpleName());
			}
			List<View> rootViews = sortViews(getViews());
			if (excluded) {
				collectViews(rootViews);
			}
			// sIdx is the last root already tracked, and -1 means none is, which like force
			// requires a full re-log. When more roots exist than are tracked, the new ones are
			// appended; otherwise the roots after the match are removed, and a failed removal
			// falls back to a full re-log.
			int sIdx = indexOfTrackedView(rootViews);
			boolean didLog = force || sIdx == -1;
			if (!didLog) {
				if (viewHashes.size() < rootViews.size()) {
					trackRemainingViews(sIdx, rootViews);
					didLog = false;
				} else {
					didLog = !removeViewsFrom(sIdx, rootViews);
				}
			}
			// A full re-log first clears the tracker if anything was tracked; an incremental
			// update only notifies the fragment tracker.
			if (didLog) {
				if (tracker != null && !viewHashes.isEmpty()) {
					tracker.clear();
				}
				logViewTree(rootViews, newPage);
			} else if (Compat.fragmentsAvailable && fragmentCallbacks != null) {
				fragmentCallbacks.onPageLogged();
			}
			// For pages that are not excluded and have capture on, the content view and every root
			// are registered with the tracker, after both full and incremental logs.
			if (!excluded && Connectivity.isCaptureEnabled()) {
				Activity currentActivity = this.activityRef.get();
				View content = currentActivity.findViewById(android.R.id.content);
				tracker.setContent(content == null ?
						currentActivity.getWindow().getDecorView()
								.findViewById(android.R.id.content) :
						content);
				for (View trackable: rootViews) {
					tracker.register(trackable);
				}
			}
		} catch (Exception ignored) {
		}
		// Runs after success and after any exception, ending the in-progress state set in
		// trackActivity.
		pageLogged = false;
	}

	private void sendPage(final List<ViewNode> eventTriggers,
							final String pageKey) {
		WindowCallbackWrapper.flush();
		// The rotation and resume flags are read and reset on the calling thread, so each is
		// reported with exactly one page even if another page is sent before the worker runs.
		boolean rotChanged = rotationChanged;
		boolean pauseResume = this.resumedFromPause;
		int rot = lastRotation;
		if (rotChanged) {
			rotationChanged = false;
		}
		if (pauseResume) {
			this.resumedFromPause = false;
		}
		Dispatcher.runOnWorker(new Runnable() {
			@Override
			public void run() {
				// On the worker, each node writes its DOM into the buffer, then a hidden Cache div
				// and the closing tags are appended; nothing is sent if the activity is gone or
				// the buffer was aborted.
				final List<TreeEntry> parseErrors = new ArrayList<>();
				HtmlBuffer builder = new HtmlBuffer(500);
				builder.begin(pageKey);
				DomState.reset();
				for (ViewNode node: eventTriggers) {
					if (node != null) {
						DomBuilder parser = new DomBuilder(node);
						parser.write(builder);
						parseErrors.addAll(parser.entries);
					}
				}
				builder.append("<div style=\"display:none;\" id=\"Cache\"></div>");
				builder.append("</body>");
				builder.append("</html>");
				if (activityRef.get() == null || builder.isAborted()) {
					return;
				}
				// The previous page name is sent encoded, or as "" for the first page after start
				// or after a return from background; lastPageName then becomes this page, which
				// trackActivity uses to skip repeats.
				String lastPg = StringUtils.isEmpty(lastPageName) ? ""
						: StringUtils.encode(lastPageName);
				LanvoTro.sendPageEvent(pageKey, builder.toString(), lastPg);
				if (pauseResume) {
					Emitter.emit(-21, "", null);
				}
				if (rotChanged) {
					Emitter.emit(-41, Integer.toString(rot), null);
					DebugLog.logRotation(rot);
				} else if (rot > 0){
					DebugLog.logRotation(rot);
				}
				if (Compat.fragmentsAvailable && fragmentCallbacks != null) {
					fragmentCallbacks.onPageLogged();
				}
				lastPageName = pageKey;
				if (tracker != null) {
					tracker.update(parseErrors, true);
				}
			}
		});
	}

	/**
	 * Returns the index of the last view whose hash is tracked, or -1. Example: tracked {A, B} and
	 * views [A, B, D] give 1.
	 */
	private int indexOfTrackedView(final List<View> views) {
		int sIdx = -1;
		int i = 0;
		while (i < views.size()) {
			if (viewHashes.contains(views.get(i).hashCode())) {
				sIdx = i;
			}
			i++;
		}
		return sIdx;
	}

	/**
	 * Returns the index of the first view after sIdx whose owning activity has a name different
	 * from that of views[sIdx]. It returns -1 when there is none, when views[sIdx] has no owner,
	 * or when sIdx is out of range. Example: owners [A, A, B] with sIdx 0 give 2.
	 */
	private static int findChangedIndex(final int sIdx, final List<View> views) {
		try {
			List<View> roots = getRootViews();
			Map<Integer, String> typeMap = new HashMap<>();
			for (View root: roots) {
				Integer hash = root.hashCode();
				View child = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
						? ((ViewGroup) root).getChildAt(0) : null;
				Activity owner = child == null ? null : StringUtils.getActivity(child);
				String object = owner == null ? "" : owner.getClass().getSimpleName();
				typeMap.put(hash, object);
			}
			String type = typeMap.get(views.get(sIdx).hashCode());
			int result = -1;
			if (!StringUtils.isEmpty(type) && views.size() > sIdx) {
				int i = sIdx;
				while (i + 1 < views.size()) {
					int t = i + 1;
					String oType = typeMap.get(views.get(t).hashCode());
					if (!StringUtils.isEmpty(oType) && !type.equals(oType)) {
						result = t;
						break;
					}
					i++;
				}
			}
			return result;
		} catch (Exception ignored) {
			return -1;
		}
	}

	/**
	 * Sorts by windowTypeRank; the sort is stable, so equal ranks keep their order. It then walks
	 * from the last root to the first, inserting near the front so the order is kept. Once a root
	 * passing isFullWidthTop and not in the dialog list is found, the walk stops at the first root
	 * owned by another activity, so roots of activities below are dropped.
	 */
	private List<View> sortViews(List<View> viewList) {
		final List<View> views = new ArrayList<>();
		Map<Activity, Boolean> foundActivityHash = new HashMap<>();
		boolean isFullWidth = false;
		boolean foundMatch = false;
		Activity lastActivity = null;
		Collections.sort(viewList, new Comparator<View>() {
			@Override
			public int compare(View view1, View view2) {
				ViewGroup.LayoutParams params1 = view1.getLayoutParams();
				ViewGroup.LayoutParams params2 = view2.getLayoutParams();
				if ((params1 instanceof WindowManager.LayoutParams)
						&& (params2 instanceof WindowManager.LayoutParams)) {
					int type1 = ((WindowManager.LayoutParams) params1).type;
					int type2 = ((WindowManager.LayoutParams) params2).type;
					return windowTypeRank(type1) - windowTypeRank(type2);
				}
				return 0;
			}
		});
		for (int i = viewList.size() - 1; i >= 0; i--) {
			View rootView = viewList.get(i);
			if (rootView instanceof ViewGroup) {
				View child = rootView instanceof ViewGroup
						&& ((ViewGroup) rootView).getChildCount() > 0 ?
						((ViewGroup)rootView).getChildAt(0) : null;
				Activity activity = child == null ? null : StringUtils.getActivity(child);
				isFullWidth = child != null && child.getContext() instanceof Activity;
				if (isFullWidth) {
					foundActivityHash.put(activity, true);
				}
				if (foundMatch && activity != lastActivity) {
					break;
				}
				if (!foundMatch) {
					if (isFullWidth && activity != null) {
						String activityName = activity.getClass().getSimpleName();
						foundMatch = rootView == null || isFullWidthTop(rootView)
								&& !dialogNames.contains(activityName);
					}
				}
				lastActivity = activity;
			}
			boolean markedForFirst = foundActivityHash.containsKey(lastActivity)
					&& foundActivityHash.get(lastActivity);
			// A root without an Activity-context child goes to position 1 when the last seen
			// activity already has an Activity-context root in the list, so it follows that root;
			// otherwise it goes to the front.
			int pos = !isFullWidth && markedForFirst ? 1 : 0;
			views.add(pos, rootView);
		}
		return views;
	}

	/**
	 * The root must be at least as wide as the screen, and the screen height minus its height,
	 * rounded by StringUtils.roundPx, must be under 81.
	 */
	private static boolean isFullWidthTop(View rootView) {
		final int offsetY = StringUtils.roundPx(StringUtils.getScreenHeight() - rootView.getHeight());
		return rootView.getWidth() >= StringUtils.getScreenWidth()
					&& offsetY < 81;
	}

	/**
	 * Skips while capture is stopped or off, while a page log is in progress or the page is
	 * blacklisted, and when both the old and new root lists hold at most one root.
	 */
	static void refreshViewTree(PageTracker tracker) {
		if (Connectivity.isStopped() || !Connectivity.isCaptureEnabled() || tracker.viewHashes == null
				|| tracker.pageLogged || tracker.blacklisted) {
			return;
		}
		try {
			PageTracker that = tracker;
			List<View> rootViews = tracker.sortViews(tracker.getViews());
			if (tracker.viewHashes.size() <= 1 && rootViews.size() <= 1) {
				return;
			}
			List<Integer> newHashes = new ArrayList<>(rootViews.size());
			Integer viewHash;
			// A null root aborts the whole refresh and leaves viewHashes unchanged.
			for (View view: rootViews) {
				if (view == null) {
					return;
				}
				newHashes.add(view.hashCode());
			}

			// Debug nodes of roots that have gone are removed.
			for (Integer hash: tracker.viewHashes) {
				if (!newHashes.contains(hash)) {
					DebugLog.removeNode(DebugLog.findNode(hash));
				}
			}
			Activity localActivity = tracker.activityRef.get();
			boolean excluded = tracker.isExcluded(localActivity.getClass().getSimpleName());
			for (int i = 0; i < newHashes.size(); i++) {
				View view = rootViews.get(i);
				viewHash = newHashes.get(i);
				// A new root not yet in the tracker is reattached from a matching PageRegistry
				// entry, or else built, watched for detach and registered; an excluded activity
				// gets its children ignored first.
				if (!tracker.viewHashes.contains(viewHash)) {
					if (tracker.tracker != null && !tracker.tracker.contains(view)) {
						if (excluded) {
							detachChildren(view);
						}
						ViewNode eventTrigger;
						PageRegistry registry = tracker.host.getPageRegistry();
						PageRegistry.Entry entry = registry.findEntry(viewHash);
						if (entry != null) {
							registry.reattach(entry.id);
						} else {
							eventTrigger = DebugLog.buildNode(view, "<BODY", i, new ViewRegistryCallback(tracker.tracker));
							tracker.bindDetachListener(view, eventTrigger);
							tracker.tracker.register(view);

							View viewChild = view instanceof ViewGroup
									&& ((ViewGroup) view).getChildCount() > 0 ?
									((ViewGroup) view).getChildAt(0) : null;
							boolean isRootActivity = viewChild != null && ((viewChild.getContext()) instanceof Activity);
							// A DecorView root without an Activity-context child gets its window
							// callback wrapped, named after the tracker's name for it or "Dialog".
							if (!isRootActivity) { // non fullscreen dialog
								if (view.getClass().getSimpleName().equals("DecorView")) {
									Object internalWindow = Reflect.getField(view, "mWindow");
									Window window = internalWindow == null ?
											null : (Window) internalWindow;
									if (window != null) {
										String current = that.tracker.getName(viewHash);
										current = StringUtils.isEmpty(current) ? "Dialog" : current;
										that.wrapWindowCallback(window, current);
									}
								}
							}
							if (Flags.touchExplorationEnabled) {
								View content = view.findViewById(android.R.id.content);
								if (content != null) {
									that.installAccessibilityDelegate(content);
								}
							}
						}
					}
				}
			}
			// The new list replaces viewHashes, so later incremental updates compare against the
			// current roots.
			tracker.viewHashes = newHashes;
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Forgets the activity's start count, page visit count and any window entry tied to its decor
	 * view.
	 */
	@Override
	public void onActivityDestroyed(Activity activity) {
		pendingResume = false;
		final int hash = activity.hashCode();
		resumedHashes.remove(hash);
		resumeCounts.remove(hash);
		removeStaleWindows(activity.getWindow());
	}

	/**
	 * Skipped while the resume gate is closed. The activity is counted only if onActivityStarted
	 * did not already count it.
	 */
	@Override
	public void onActivityResumed(Activity activity) {
		if (pendingResume) {
			return;
		}
		if (consequentResumeDisabled) {
			this.pendingResume = true;
		}
		this.activityRef = new WeakReference<>(activity);
		if (!resumedHashes.contains(activity.hashCode())) {
			resumedHashes.add(activity.hashCode());
			activeCount++;
		}
		if (!enabled) {
			return;
		}
		String page = null;
		// A return from background re-logs the remembered explicit page name and posts APP_RESUME;
		// a normal resume drops the name, so the activity name is used.
		if (fromBackground) {
			fromBackground = false;
			resumedFromPause = true;
			page = StringUtils.isEmpty(currentPage) ? null : currentPage;
			host.getSessionEvents().post(SessionEvents.Event.APP_RESUME);
		} else {
			this.currentPage = null;
		}
		// forceActivityLog, from config or set when capture is disabled, decides whether this page
		// always gets a full capture.
		trackActivity(activity, page, this.forceActivityLog);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	@Override
	public void onActivityStopped(Activity localActivity) {
		this.pendingResume = false;
		// Only activities counted as started are subtracted, and the count never goes below 0.
		if (resumedHashes.contains(localActivity.hashCode())) {
			activeCount = activeCount > 0 ? (activeCount - 1) : activeCount;
		}
		changingConfigurations = localActivity.isChangingConfigurations();
		// When the last counted activity stops outside a configuration change, the app goes to
		// background. Translation and window callbacks are suspended, listeners and session events
		// are notified, tracked roots are cleared, and event -20 is sent unless capture is
		// stopped.
		if (!changingConfigurations && activeCount == 0 && enabled) {
			active = false;
			Translator.getInstance().suspend();
			WindowCallbackWrapper.setSuspended(true);
			if (sessionListener != null) {
				sessionListener.onBackground();
			}
			host.getSessionEvents().post(SessionEvents.Event.APP_SUSPEND);
			if (tracker != null) {
				tracker.onSuspend();
			}
			removedHashes.clear();
			if (tracker != null) {
				tracker.clearViews();
			}
			if (viewHashes != null) {
				viewHashes.clear();
			}
			if (!Connectivity.isStopped()) {
				LanvoTro.sendEvent(-20, "");
			}
		}
	}

	/**
	 * FragmentTracker reports into this; registerFragmentCallbacks implements it.
	 */
	interface FragmentListener {
		void onViewIndex(int newHashes);

		void onFragmentChanged(FragmentTracker.FragmentInfo info);
	}
}
