/*
 * Two-level lookup table from request method, then exact endpoint string, to a handler;
 * QuantumWebBridge fills it once and consults it for each request from the page.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds route handlers by request method and endpoint path.
 */
public final class MessageRouter {

    /**
     * Outcome of a route; the shown constructors leave error null and put any text in message, and
     * the no-argument form leaves both null.
     */
    public final static class RouteResult {
        private final String error;
        private final String message;

        public RouteResult() {
            this(null);
        }

        public RouteResult(String result) {
            this.message = result;
            this.error = null;
        }

        public final String getError() {
            return error;
        }

        public final String getMessage() {
            return message;
        }

    }

    /**
     * @throws JSONException as necessary, for route-specific error handling
     */
    @FunctionalInterface
    public interface RouteHandler {

        RouteResult invoke(String body) throws JSONException;

    }

    /**
     * Keys are compared exactly, so "get" and "GET", or a path with a query string, are different
     * routes.
     */
    private final Map<String, Map<String, RouteHandler>> routes = new HashMap<>();

    /**
     * @return RouteHandler callback for given protocol verb and endpoint path, or null
     */
    public final RouteHandler findHandler(String method, String rawPath) {
        Map<String, RouteHandler> resources = routes.get(method);
        // Null when either the method or the path has no entry.
        return resources == null ? null : resources.get(rawPath);
    }

    public final void addRoute(String method, String endpoint, RouteHandler handler) {
        Map<String, RouteHandler> resources = routes.get(method);
        if (resources == null) {
            resources = new HashMap<>();
            routes.put(method, resources);
        }
        // A second handler for the same method and endpoint replaces the first.
        resources.put(endpoint, handler);
    }
}
