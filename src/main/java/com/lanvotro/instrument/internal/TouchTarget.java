/*
 * Describes what a tap hit, for tap events: labels, names, position as percentages, validity, and
 * whether the tap should be blocked given the block messages and container ids. applyTo hands the
 * target's view to a TargetVisitor.
 */
package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * What a touch landed on, as a tap event describes it.
 */
public interface TouchTarget {
    String getLabel();

    String getIdName();

    String getDisplayName();

    String getTypeName();

    String getTag();

    String getInfo();

    String getPath();

    int getXPercent();

    int getYPercent();

    boolean isValid();

    boolean isDisabled();

    Object getTarget();

    void applyTo(TargetVisitor visitor);

    boolean shouldBlock(List<String> blockMessages, List<String> blockContainerIds);

    /** The page the target is on: the page being captured. */
    default String getPageName() {
        return Agent.getInstance().getCurrentPage();
    }
}
