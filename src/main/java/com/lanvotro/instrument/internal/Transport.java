/*
 * Sends data to the collector over HTTP and turns session events into beacons. enqueue(type,
 * event) snapshots the session key, current page and host at call time, then posts the beacon's
 * send through Dispatcher. send posts a body to the configured primary URL with the query and a
 * timestamp appended. The queued flag and the recorded list keep sent event data in memory.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries beacons to the collector when the configuration routes them through one endpoint
 * ("use_transport"), and is the queue of session events: each event is sent as its own beacon.
 */
public final class Transport {
    private final Agent agent;
    private final List<String> recorded = new ArrayList<>();
    private volatile boolean queued;

    Transport(Agent agent) {
        this.agent = agent;
    }

    void setQueued(boolean queued) {
        this.queued = queued;
    }

    /** Whether sent events are also kept in memory (configuration "record_events"). */
    public final boolean isQueued() {
        return queued;
    }

    /** Keeps a sent event's data while the transport is queued. */
    public final synchronized void enqueue(String data) {
        recorded.add(data);
    }

    /** Queues one session event: it leaves at once as a beacon named by its type. */
    public final void enqueue(String type, ParamMap event) {
        CaptureSession session = agent.getSession();
        // Values are read now, so a page change before the posted send does not alter this beacon;
        // the agent must already have a session here.
        Beacon beacon = new Beacon(type, event.toJson(), session.getSessionKey(),
                agent.getCurrentPage(), agent.getHost());
        Dispatcher.post(() -> BeaconSender.sendEvent(beacon));
    }

    public final void send(byte[] body, String query, long time) {
        send(body, query, time, false, null);
    }

    public final void send(byte[] body, String query, long time, boolean sync, ResultCallback<String> callback) {
        String url = agent.getConfig().getPrimaryUrl();
        // With no primary URL nothing is sent, and the callback is never called.
        if (StringUtils.isBlank(url)) {
            return;
        }
        // query must come without a leading '?': a query of a=1 at time 5 gives the primary URL
        // followed by ?a=1&ts=5.
        new HttpRequest(url + "?" + query + "&ts=" + time, response -> {
            if (callback != null) {
                callback.onComplete(response.body);
            }
        }).setMethod("POST").setBody(body).send();
    }
}
