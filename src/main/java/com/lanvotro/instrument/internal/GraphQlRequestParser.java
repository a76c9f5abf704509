/*
 * Enriches a captured network request from GraphQL JSON. A "query" string in the request body is
 * matched against operation patterns, and any captured groups are appended to the request URL's
 * path. The response body's first error object, or the first array element that carries a status,
 * supplies an integer that replaces the request's status code. Any exception is swallowed. If URL
 * rewriting succeeds and response parsing then fails, the URL change remains.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphQlRequestParser {
    /**
     * Tried in list order; the first pattern that gives a non-empty group list decides the
     * operation name.
     */
    private final List<String> operationPatterns = Collections.unmodifiableList(Arrays.asList(
            "^(query|mutation)\\s+?([\\w\\d]+)",
            "^(query|mutation).*?\\{\\s*?([\\w\\d]+)",
            "^(?!query|mutation)\\{\\s+?([\\w\\d]+)[\\s{(]+"
    ));

    private final List<String> errorKeys = Collections.unmodifiableList(Arrays.asList(
            "error",
            "errors"
    ));

    private final List<String> statusKeys = Collections.unmodifiableList(Arrays.asList(
            "status",
            "code",
            "errorCode"
    ));

    /**
     * Returns the value of the first key whose opt() is non-null, or null if none is present, so
     * list order sets priority, for example "error" over "errors".
     */
    private static Object optFirstValue(JSONObject json, List<String> keys) {
        Object value = null;
        for (String key : keys) {
            value = json.opt(key);
            if (value != null) {
                break;
            }
        }
        return value;
    }

    public final void applyRequestDetails(NetworkCapture.ApiRequest apiRequest,
                                    String requestProperties, String responseProperties) {
        try {
            // optString yields "" for a missing key, so bodies without a query skip URL rewriting
            // entirely.
            String query = new JSONObject(requestProperties).optString("query");
            if (!StringUtils.isEmpty(query)) {
                List<String> operationName = new ArrayList<>(1);
                for (String pattern : operationPatterns) {
                    operationName = StringUtils.matchGroups(query, pattern);
                    if (!operationName.isEmpty()) {
                        break;
                    }
                }
                String url = apiRequest.url;
                if (!operationName.isEmpty()) {
                    // Append the operation name to the path, keeping any query string at the end
                    String[] parts = url.split("\\?");
                    // All groups are joined with "/": groups A and B turn ".../graphql?x=1" into
                    // ".../graphql/A/B?x=1".
                    url = parts[0] + "/" + String.join("/", operationName);
                    if (parts.length > 1) {
                        url += "?" + parts[1];
                    }
                }
                apiRequest.url = url;
            }

            Object errorValue = optFirstValue(new JSONObject(responseProperties), errorKeys);
            Object statusValue = null;
            if (errorValue instanceof JSONObject) {
                statusValue = optFirstValue((JSONObject) errorValue, statusKeys);
            } else if (errorValue instanceof JSONArray) {
                JSONArray array = (JSONArray) errorValue;
                // Elements that are not JSON objects are skipped; the scan stops at the first
                // element that yields a status.
                for (int arrayIndex = 0; arrayIndex < array.length(); arrayIndex += 1) {
                    Object arrayValue = array.opt(arrayIndex);
                    if (arrayValue instanceof JSONObject) {
                        statusValue = optFirstValue((JSONObject) arrayValue, statusKeys);
                    }
                    if (statusValue != null) {
                        break;
                    }
                }
            }
            int statusCode = -1;
            // String and numeric status values are used; any other value leaves the code at -1.
            if (statusValue instanceof String) {
                String status = (String) statusValue;
                if (StringUtils.isInteger(status)) {
                    statusCode = Integer.parseInt(status);
                }
            } else if (statusValue instanceof Number) {
                Number number = (Number) statusValue;
                // Only whole numbers are accepted: 404.0 gives 404, while 404.5 leaves the code at
                // -1.
                if (number.doubleValue() == number.intValue()) {
                    statusCode = number.intValue();
                }
            }
            // Zero and negative results, including the -1 default, leave the request's existing
            // status code unchanged.
            if (statusCode > 0) {
                apiRequest.statusCode = statusCode;
            }
        } catch (Exception ignore) {
            // do nothing
        }


    }
}
