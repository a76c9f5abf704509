/*
 * Stores masking maps and applies them to the Agent's view masker, screen filter and network
 * capture, and to the static CaptureSettings flags. registerMaskingMap stores at most one map per
 * type. When the agent is initialized, it applies the given map's local and remote parts
 * immediately. enableMasking re-applies the local part of every stored map, and disableMasking
 * applies their remote part. Iteration over the set and insertion into it both hold the lock. A
 * failure while applying one map is swallowed.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.QMMaskingMap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class MaskingMapManager {
    /**
     * Holds at most one map per QMMaskingMap.Type; registerMaskingMap enforces this.
     */
    private final Set<QMMaskingMap> maskingMaps = new HashSet<>();

    /**
     * Guards maskingMaps; applyMaskingMaps and registerMaskingMap both synchronize on it.
     */
    private Object lock = new Object();

    private final Agent captureInstance;
    public MaskingMapManager(Agent captureInstance) {
        this.captureInstance = captureInstance;
    }

    private void applyMaskingMaps(boolean localMasking) {
        synchronized (lock) {
            for(QMMaskingMap maskingMap: maskingMaps) {
                if(localMasking) {
                    applyLocalMask(maskingMap);
                } else {
                    applyRemoteMask(maskingMap);
                }
            }
        }
    }

    /**
     * Handles view, screen and settings types; network types fall to the default branch. If one
     * entry throws, the remaining entries are skipped, but entries added earlier stay applied.
     */
    private void applyLocalMask(QMMaskingMap maskingMap) {
        QMMaskingMap.Type type = maskingMap.getType();
        try {
            switch (type){
                case Text:
                    for(String regex: maskingMap.getRegexList()) {
                        // Each regex is wrapped in a JSON object under the "regex" key before it
                        // reaches the view masker.
                        captureInstance.getViewMasker().addTextMask(new JSONObject().put("regex", regex));
                    }
                    break;
                case Activity:
                case Fragment:
                    for(String regex: maskingMap.getRegexList()){
                        captureInstance.getScreenFilter().addMaskedScreen(regex);
                    }
                    break;
                case Inputs:
                    // These three types only set static flags to true; nothing in this class sets
                    // them back to false.
                    CaptureSettings.maskInputs = true;
                    break;
                case Images:
                    CaptureSettings.maskImages = true;
                    break;
                case MaskEverythingMode:
                    CaptureSettings.maskEverything = true;
                    break;
                case ViewId:
                    for(String viewId : maskingMap.getExactMatchList()){
                        // The cast picks the String overload of addViewMask: id entries pass a
                        // null class, and class entries pass a null id.
                        captureInstance.getViewMasker().addViewMask(viewId, (String) null);
                    }
                    break;
                case ViewClass:
                    for(String viewClassName : maskingMap.getExactMatchList()){
                        captureInstance.getViewMasker().addViewMask((String) null, viewClassName);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Handles only the ApiUrl, Bodies and Headers types. ApiUrl hands over the whole regex list in
     * one call, while the other two add the regexes one at a time.
     */
    private void applyRemoteMask(QMMaskingMap maskingMap){
        QMMaskingMap.Type type = maskingMap.getType();
        try {
            NetworkCapture network = captureInstance.getNetworkCapture();
            List<String> regexList = maskingMap.getRegexList();
            switch (type) {
                case ApiUrl:
                    network.addUrlMasks(regexList);
                    break;
                case Bodies:
                    for (String apiUrlRegex : regexList) {
                        // Each regex is treated as an API URL pattern, with an empty string as the
                        // first argument.
                        network.addBodyMask("", apiUrlRegex);
                    }
                    break;
                case Headers:
                    for(String headerRegex: regexList) {
                        network.addHeaderMask(headerRegex);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A map whose type is already stored is not kept, but when the agent is initialized it is
     * still applied. Example: a second Text map's regexes reach the view masker now, yet a later
     * enableMasking re-applies only the first Text map.
     */
    final void registerMaskingMap(QMMaskingMap maskingMap) {
        synchronized (lock) {
            boolean found = false;
            QMMaskingMap.Type type = maskingMap.getType();
            // Only one masking map is kept per type
            for (QMMaskingMap map : maskingMaps) {
                if (map.getType().equals(type)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                maskingMaps.add(maskingMap);
            }
            // Both applications happen while the lock is held, so they cannot interleave with
            // applyMaskingMaps.
            if (captureInstance.isInitialized()) {
                applyLocalMask(maskingMap);
                applyRemoteMask(maskingMap);
            }
        }
    }

    public final void enableMasking() {
        applyMaskingMaps(true);
    }

    public final void disableMasking() {
        applyMaskingMaps(false);
    }
}
