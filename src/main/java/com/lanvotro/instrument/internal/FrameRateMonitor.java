/*
 * Tracks how far the user scrolls a large container and how long the visible range covers each
 * tenth of the content, sending both as out-of-band data. begin picks a container and a
 * ScrollState that maps pager pages or a scroll offset onto a common start, end and total.
 * endScroll updates the reached percentage and depth and adds elapsed time to the covered tenths.
 * onFrame periodically sends the ten time shares. reset clears the state between containers, and
 * configure can narrow which views begin accepts.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class FrameRateMonitor {
    /**
     * True when configure supplied a non-empty root or ignore list.
     */
    private boolean filtered;
    private ScrollNode current;
    private ScrollState scrollState;
    /**
     * Last positive total seen; while it is 0, endScroll and onFrame record and send nothing.
     */
    private int maxSteps;
    /**
     * Highest visible-end percentage sent as "xs"; a new value is sent only when it exceeds this.
     */
    private int percent;
    /**
     * Largest depth sent as "sd", so reportPeak and endScroll send only increases.
     */
    private int peak;
    /**
     * Set by endScroll so that the next end frame in onFrame records and sends once.
     */
    private boolean awaitingFrame;
    private long lastFrameTime;
    private long scrollStartTime;
    private long lastSampleTime;
    private boolean idle = true;
    /**
     * Accumulated elapsed time for each tenth of the content, indexed 0 to 9.
     */
    private final long[] frameBuckets = new long[10];
    private List<String> rootNames = new ArrayList();
    private List<String> ignoreNames = new ArrayList();

    /**
     * Puts a container on a common scale: getStart and getEnd bound the visible range, getTotal is
     * the content length, and getMaxScroll feeds the percentage computed when the total changes.
     */
    private abstract static class ScrollState {
        ScrollNode view;
        int screenHeight;

        ScrollState(ScrollNode node) {
            this.view = node;
            this.screenHeight = StringUtils.getScreenHeight();
        }

        abstract int getStart();

        abstract int getEnd();

        abstract int getTotal();

        abstract int getMaxScroll();
    }

    private static final class ViewScrollState extends ScrollState {
        private final int stepSize;

        /**
         * Pages are scaled by 10. Example: 5 pages give a total of 40, and a first visible page of
         * 2 starts at 20.
         */
        ViewScrollState(PagerNode node) {
            super(node);
            this.stepSize = 10;
        }

        @Override
        final int getStart() {
            return ((PagerNode) this.view).firstVisiblePage * 10;
        }

        @Override
        final int getEnd() {
            return ((PagerNode) this.view).lastVisiblePage * 10;
        }

        @Override
        final int getTotal() {
            return (((PagerNode) this.view).pageCount - 1) * 10;
        }

        @Override
        final int getMaxScroll() {
            return ((PagerNode) this.view).lastVisiblePage * 10;
        }
    }

    private static final class ContainerScrollState extends ScrollState {
        private int height;

        ContainerScrollState(ScrollNode pageNodeInfo) {
            super(pageNodeInfo);
            refreshHeight();
        }

        private void refreshHeight() {
            if (this.view != null && this.view.viewRef.get() != null) {
                this.height = this.view.viewRef.get().getHeight();
            }
        }

        @Override
        final int getStart() {
            return this.view.scrollY;
        }

        @Override
        final int getEnd() {
            return this.view.scrollY + this.height;
        }

        @Override
        final int getTotal() {
            ViewGroup viewGroup;
            // A collected view, or a container with no child, reports 0, which updateScrollPercent
            // treats as nothing to measure.
            if (this.view == null || (viewGroup = (ViewGroup) this.view.viewRef.get()) == null) {
                return 0;
            }
            View view = null;
            if (viewGroup.getChildCount() > 0) {
                view = viewGroup.getChildAt(0);
            }
            if (view != null) {
                return view.getHeight();
            }
            return 0;
        }

        @Override
        final int getMaxScroll() {
            // Re-reads the view height before returning it; if the view is gone, the last height
            // is kept.
            refreshHeight();
            return this.height;
        }
    }

    /**
     * Sends each tenth's time as a percentage of the time since begin, under "sd0" to "sd9".
     * Example: 300 in a bucket after 1200 elapsed sends 25. Also restarts onFrame's 10-second
     * timer.
     */
    private void sendFrameDistribution(long now) {
        long duration = now - this.scrollStartTime;
        this.lastSampleTime = now;
        for (int i = 0; i < this.frameBuckets.length; i++) {
            LanvoTro.sendOutOfBandData("sd" + i, (this.frameBuckets[i] * 100) / duration);
        }
    }

    /**
     * Splits the total into 10 buckets and adds the elapsed time to every bucket from the rounded
     * start up to, but not including, the rounded end. Example: a total of 1000 gives buckets of
     * 100; a range of 250 to 730 rounds to 3 and 7, so buckets 3 to 6 grow. An end bucket above
     * 10, or a total under 10, records nothing.
     */
    private void recordFrames(long now, long elapsed) {
        this.lastFrameTime = now;
        int bucketSize = this.maxSteps / 10;
        if (bucketSize <= 0) {
            return;
        }
        int startBucket = Math.round(this.scrollState.getStart() / (float) bucketSize);
        int endBucket = Math.round(this.scrollState.getEnd() / (float) bucketSize);
        if (startBucket < endBucket && endBucket <= this.frameBuckets.length) {
            while (startBucket < endBucket) {
                long[] buckets = this.frameBuckets;
                buckets[startBucket] = buckets[startBucket] + elapsed;
                startBucket++;
            }
        }
    }

    /**
     * An unchanged or non-positive total clears idle and keeps the percentage. A new total is
     * stored, and the percentage becomes getMaxScroll's share of it, e.g. a height of 600 over
     * content of 2400 gives 25.
     */
    private void updateScrollPercent() {
        int total = this.scrollState.getTotal();
        if (total == this.maxSteps || total <= 0) {
            this.idle = false;
        } else {
            int maxScroll = this.scrollState.getMaxScroll();
            this.maxSteps = total;
            this.percent = (maxScroll * 100) / total;
        }
    }

    /**
     * Clears the current node's monitored flag and zeroes the counters and buckets; scrollState,
     * scrollStartTime and the name filters are kept until the next begin.
     */
    public final void reset() {
        if (this.current != null) {
            this.current.monitored = false;
        }
        this.current = null;
        this.percent = 0;
        this.peak = 0;
        this.maxSteps = 0;
        this.idle = true;
        this.lastFrameTime = 0L;
        Arrays.fill(this.frameBuckets, 0L);
        this.lastSampleTime = 0L;
        this.awaitingFrame = false;
    }

    /**
     * Accepts the node only if its view passes the name filters, is a scroll container, and
     * exceeds 60% of the screen height and 90% of its width. Example: on a 2000-pixel-high screen,
     * a 1100-pixel view is rejected. On rejection the previous container stays current.
     */
    public final void begin(ScrollNode pageNodeInfo) {
        if (pageNodeInfo == null || pageNodeInfo.viewRef.get() == null) {
            return;
        }
        View view = pageNodeInfo.viewRef.get();
        boolean matches = true;
        if (this.filtered) {
            String viewName = StringUtils.getViewName(view);
            String simpleName = view.getClass().getSimpleName();
            // A view matches by view name or class simple name: a non-empty root list must contain
            // one of them, and the ignore list then excludes either.
            if (!this.rootNames.isEmpty() && !this.rootNames.contains(viewName) && !this.rootNames.contains(simpleName)) {
                matches = false;
            }
            if (matches && !this.ignoreNames.isEmpty() && (this.ignoreNames.contains(viewName) || this.ignoreNames.contains(simpleName))) {
                matches = false;
            }
        }
        if (matches) {
            View scrollView = pageNodeInfo.viewRef.get();
            // Only scroll containers that fill most of the screen are tracked.
            if ((scrollView instanceof ScrollView || Compat.isScrollContainer(scrollView) || Compat.isScrollableView(scrollView)) && ((float) scrollView.getHeight()) / StringUtils.getScreenHeight() > 0.6f && ((float) scrollView.getWidth()) / StringUtils.getScreenWidth() > 0.9f) {
                this.idle = false;
                this.current = pageNodeInfo;
                this.scrollState = pageNodeInfo instanceof PagerNode ? new ViewScrollState((PagerNode) pageNodeInfo) : new ContainerScrollState(pageNodeInfo);
                // The first recorded interval is measured from the moment begin accepted the
                // container.
                this.scrollStartTime = System.currentTimeMillis();
                this.lastFrameTime = this.scrollStartTime;
                updateScrollPercent();
                pageNodeInfo.monitored = true;
            }
        }
    }

    /**
     * A null config keeps the current filters; otherwise both lists are replaced, and filtering
     * turns on only if either list is non-empty.
     */
    public final void configure(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.rootNames = Config.getStringList(jsonObject, "root_names");
            this.ignoreNames = Config.getStringList(jsonObject, "ignore_names");
            this.filtered = !this.rootNames.isEmpty() || !this.ignoreNames.isEmpty();
        }
    }

    /**
     * The first call with a known total sets the sample start. An end frame following endScroll
     * clears awaitingFrame, and unless 30000 ms or more passed since the last sample, it records
     * the time since the last frame and sends the distribution. Any other frame sends the
     * distribution once more than 10000 ms have passed.
     */
    public final void onFrame(boolean isEnd, long timestamp) {
        try {
            if (this.current == null || this.current.viewRef.get() == null) {
                return;
            }
            if (this.maxSteps > 0) {
                if (this.lastSampleTime == 0) {
                    this.lastSampleTime = timestamp;
                }
                if (isEnd && this.awaitingFrame) {
                    this.awaitingFrame = false;
                    if (timestamp - this.lastSampleTime >= 30000) {
                        return;
                    }
                    recordFrames(timestamp, timestamp - this.lastFrameTime);
                    sendFrameDistribution(timestamp);
                    return;
                }
                if (timestamp - this.lastSampleTime > 10000) {
                    sendFrameDistribution(timestamp);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the rounded screen height as the depth when it beats the peak, so the depth covers at
     * least one screen before any scroll.
     */
    public final void reportPeak() {
        int depth = StringUtils.roundPx(StringUtils.getScreenHeight());
        if (depth > this.peak) {
            this.peak = depth;
            LanvoTro.sendOutOfBandData("sd", depth);
        }
    }

    /**
     * Ignores any node but the current one. It arms the next end frame, refreshes the total, and
     * records elapsed time now if more than a second passed since the last frame. The visible end
     * is then taken as a percentage of the total, e.g. an end of 1800 over 2400 gives 75. If it is
     * at most 100 and above the previous value, it is sent as "xs", and screen height plus scroll
     * offset is sent as "sd" if it beats the peak.
     */
    public final void endScroll(ScrollNode pageNodeInfo) {
        try {
            if (this.current != pageNodeInfo) {
                return;
            }
            this.awaitingFrame = true;
            updateScrollPercent();
            if (this.maxSteps > 0) {
                long now = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - this.lastFrameTime;
                if (elapsed > 1000) {
                    recordFrames(now, elapsed);
                    onFrame(false, now);
                }
                int end = (this.scrollState.getEnd() * 100) / this.maxSteps;
                if (end <= 100 && end > this.percent) {
                    this.percent = end;
                    LanvoTro.sendOutOfBandData("xs", end);
                    int depth = StringUtils.roundPx(this.scrollState.screenHeight + this.scrollState.view.scrollY);
                    if (depth > this.peak) {
                        this.peak = depth;
                        LanvoTro.sendOutOfBandData("sd", depth);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * True after construction and reset; false once begin accepts a container or
     * updateScrollPercent sees an unchanged or empty total.
     */
    public final boolean isIdle() {
        return this.idle;
    }
}
