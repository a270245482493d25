/*
 * Converts a packed ARGB colour to hue, saturation and lightness with the hexcone formulas and
 * ignores alpha. The result goes into the caller's array, which must have at least three slots.
 */
package com.vivo.mobilead.util.quantize;

import android.graphics.Color;

final class ColorUtils {

    /**
     * Writes the colour's hue (degrees 0..360), saturation and lightness (0..1) into hsl.
     */
    static void toHsl(int rgb, float[] hsl) {
        float r = Color.red(rgb) / 255f;
        float g = Color.green(rgb) / 255f;
        float b = Color.blue(rgb) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float lightness = (max + min) / 2f;
        float hue;
        float saturation;

        if (delta == 0f) {
            hue = saturation = 0f;
        } else {
            if (max == r) {
                // A red-max hue can come out negative here and is wrapped at the end: for
                // 0xFFFF0080, (0 - 0.502) / 1 gives -0.502, times 60 is -30.12, plus 360 is
                // 329.88.
                hue = ((g - b) / delta) % 6f;
            } else if (max == g) {
                hue = (b - r) / delta + 2f;
            } else {
                hue = (r - g) / delta + 4f;
            }
            // Here delta > 0 means max > min, so max + min lies strictly between 0 and 2 and the
            // divisor is positive. In exact arithmetic the ratio is at most 1, and the clamp below
            // holds it there.
            saturation = delta / (1f - Math.abs(2f * lightness - 1f));
        }

        hue = (hue * 60f) % 360f;
        hsl[0] = hue < 0f ? hue + 360f : hue;
        hsl[1] = Math.min(1f, saturation);
        hsl[2] = lightness;
    }
}
