/*
 * Builds CSS linear-gradient text from an angle and an array of colour ints.
 */
package com.lanvotro.instrument.internal;

/**
 * Turns a view's colour array into a CSS gradient at the given angle.
 */
public final class ColorSampler {
    private ColorSampler() {
    }

    public static String sampleColors(int angle, int[] colors) {
        // For example, angle 90 with two colours gives "linear-gradient(90deg,A,B)", where A and B
        // come from StringUtils.toColorString. An empty array gives "linear-gradient(90deg)".
        StringBuilder out = new StringBuilder("linear-gradient(").append(angle).append("deg");
        for (int color : colors) {
            out.append(',').append(StringUtils.toColorString(color));
        }
        return out.append(')').toString();
    }
}
