package com.vivo.mobilead.util.quantize;

/**
 * The colour types that ColorQuantizer works with.
 */
public final class Palette {

    /**
     * One colour of the palette and the number of pixels it stands for.
     */
    public static final class Swatch {
        final int rgb;
        final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        /**
         * Hue in degrees 0..360, saturation and lightness 0..1.
         */
        public float[] getHsl() {
            float[] hsl = new float[3];
            ColorUtils.toHsl(rgb, hsl);
            return hsl;
        }
    }

    /**
     * Decides whether a colour may stand in the palette.
     */
    public interface ColorFilter {
        boolean isAllowed(int rgb, float[] hsl);
    }
}
