/*
 * Turns a resolved touch into recorded output: sink records keyed by label, type name and page
 * name, optional registry registration and a disabled-field report, then a compact "H" event
 * queued under "qc". recordTouch runs a TargetResolver, drops null or invalid targets, applies the
 * blocking check, and hands the recording work to Dispatcher.post. recordTarget does the same
 * recording for an already built ViewTarget, without the validity or blocking checks. The blocking
 * lists come from the "pf" section of the config agent's config and are read once in the
 * constructor.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Records resolved touch targets as "qc" events. */
public final class EventRecorder {
    private final SessionClock clock;
    private final Agent agent;
    private final Sink sink;
    private final ViewRegistry registry;
    private List<String> blockContainerIds;
    private List<String> blockMessages;

    public EventRecorder(SessionClock clock, Agent configAgent, Agent agent, Sink sink, ViewRegistry registry) {
        this.clock = clock;
        this.agent = agent;
        this.sink = sink;
        this.registry = registry;
        // Empty lists are the default when there is no config or no "pf" object, so shouldBlock
        // then finds nothing listed.
        blockContainerIds = new ArrayList<>();
        blockMessages = new ArrayList<>();

        Config cfg = configAgent.getConfig();
        if (cfg != null) {
            final JSONObject pf = cfg.optJSONObject("pf");
            if (pf != null) {
                blockContainerIds = Config.getStringList(pf, "block_container_ids");
                blockMessages = Config.getStringList(pf, "block_messages");
            }
        }
    }

    public final void recordTarget(ViewTarget vt) {
        recordTarget((TouchTarget) vt);
    }
    private void recordTarget(TouchTarget target) {
        Dispatcher.post(() -> {
            Object view = target.getTarget();

            if (view != null) {
                String htmlTouch = target.getTag();
                String viewDetails = target.getTypeName();
                String name = target.getIdName();
                String viewPage = target.getLabel();
                String webPage = target.getPageName();

                // React views also get a record under their type name.
                if (StringUtils.isReactView(view)) {
                    sink.record(viewDetails, target, true);
                }
                DebugLog.logTap(htmlTouch, viewPage, target.getPath());

                // The label record is the only one passed false; the type-name and page-name
                // records pass true.
                sink.record(viewPage, target, false);

                // The page name gets its own record only when it differs from the label, so the
                // same name is not recorded twice.
                if (!viewPage.equals(webPage)) {
                    sink.record(webPage, target, true);
                }

                if (ComposeUtils.shouldRegister(view)) {
                    registry.register((View) view);
                }

                if (target.isDisabled())
                    EventReporter.report(FieldType.DISABLED_INPUT_FIELD.key, webPage, null, new EventParam[0]);
            }

            // The event is built and queued even when the target view is null. tc is the time
            // relative to the session clock, and ts is the wall-clock time in milliseconds.
            final long now = System.currentTimeMillis();
            ParamMap ev = new ParamMap();
            ev.put("t", "H");
            ev.put("n", target.getLabel());
            ev.put("P", target.getInfo());
            ev.put("ev", target.getInfo());
            ev.put("x", target.getXPercent());
            ev.put("y", target.getYPercent());
            ev.put("tc", clock.relativeTime(now));
            ev.put("ts", now);
            // Queueing checks the Agent singleton, not the agent passed to the constructor.
            if (Agent.getInstance().isActive())
                Agent.getInstance().getQueue().enqueue("qc", ev);
        });
    }

    /** Resolves and records a touch, unless the resolved target is not valid. */
    public final void recordTouch(TargetResolver resolver,
                            View touchedView, MotionEvent event, TouchPoint point, boolean isClickable) {
        // A one-element holder through which the posted lambda reads the resolved target.
        final TouchTarget[] touched = new TouchTarget[1];

        touched[0] = resolver.resolve(touchedView, event, point, isClickable);
        if (touched[0] == null || !touched[0].isValid())
            return;

        // A blocked target is still recorded below. Blocking only logs the page name and lets the
        // agent's visitor act on the target when one is set; ComposeTarget's applyTo does nothing
        // with it.
        if (touched[0].shouldBlock(blockMessages, blockContainerIds))
        {
            DebugLog.logBlocked(touched[0].getPageName());
            var hook = agent.getTargetVisitor();
            if (hook != null)
                touched[0].applyTo(hook);
        }

        // These are the same recording steps as in recordTarget, applied to the resolved target.
        Dispatcher.post(() -> {
            Object view = touched[0].getTarget();

            if (view != null) {
                String htmlTouch = touched[0].getTag();
                String viewDetails = touched[0].getTypeName();
                String name = touched[0].getIdName();
                String viewPage = touched[0].getLabel();
                String webPage = touched[0].getPageName();

                if (StringUtils.isReactView(view)) {
                    sink.record(viewDetails, touched[0], true);
                }
                DebugLog.logTap(htmlTouch, viewPage, touched[0].getPath());

                sink.record(viewPage, touched[0], false);

                if (!viewPage.equals(webPage)) {
                    sink.record(webPage, touched[0], true);
                }

                if (ComposeUtils.shouldRegister(view)) {
                    registry.register((View) view);
                }

                if (touched[0].isDisabled())
                    EventReporter.report(FieldType.DISABLED_INPUT_FIELD.key, webPage, null, new EventParam[0]);
            }

            final long now = System.currentTimeMillis();
            ParamMap ev = new ParamMap();
            ev.put("t", "H");
            ev.put("n", touched[0].getLabel());
            ev.put("P", touched[0].getInfo());
            ev.put("ev", touched[0].getInfo());
            ev.put("x", touched[0].getXPercent());
            ev.put("y", touched[0].getYPercent());
            ev.put("tc", clock.relativeTime(now));
            ev.put("ts", now);
            if (Agent.getInstance().isActive())
                Agent.getInstance().getQueue().enqueue("qc", ev);

        });
    }

}
