// Stand-in for React Native's com.facebook.react.views.view.ReactViewGroup (react-android is not
// in the build): a plain ViewGroup with React's overflow mode and pointer-events setting, so the
// session-capture SDK's React checks can run.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

public class ReactViewGroup extends ViewGroup implements ReactPointerEventsView {
    private String overflow;
    private PointerEvents pointerEvents = PointerEvents.AUTO;

    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Only stores the string; React Native's setter also invalidates the view.
     */
    public void setOverflow(String overflow) {
        this.overflow = overflow;
    }

    private String getOverflow() {
        return overflow;
    }

    public void setPointerEvents(PointerEvents pointerEvents) {
        this.pointerEvents = pointerEvents;
    }

    @Override
    public PointerEvents getPointerEvents() {
        return pointerEvents;
    }
}
