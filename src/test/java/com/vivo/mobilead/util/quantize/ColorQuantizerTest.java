package com.vivo.mobilead.util.quantize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 8: the median-cut palette. */
@RunWith(RobolectricTestRunner.class)
public class ColorQuantizerTest {

    /** Each swatch as "rgb x population", in the quantizer's order. */
    private static List<String> palette(int maxColors, Palette.ColorFilter filter, int... pixels) {
        Palette.ColorFilter[] filters = filter == null ? null : new Palette.ColorFilter[]{filter};
        return new ColorQuantizer(pixels, maxColors, filters).getSwatches().stream()
                .map(swatch -> Integer.toHexString(swatch.getRgb()) + " x" + swatch.population).toList();
    }

    @Test
    public void fewColoursGiveOneSwatchEachInRgb555Order() {
        assertEquals(List.of("ff000000 x1", "fff80000 x2", "fff8f8f8 x3"),
                palette(16, null, Color.WHITE, Color.RED, Color.WHITE, Color.BLACK, Color.RED, 0xFFFAFBFF));
    }

    @Test
    public void boxesSplitLargestVolumeFirstAndAverageByPopulation() {
        // Red 0 and 4 (5-bit) share a box of volume 5; (31,0,0) and (31,31,0) one of volume 32,
        // which is split again. Red of the first box: (0*1 + 4*5) / 6 rounds to 3.
        assertEquals(Set.of("ff180000 x6", "fff80000 x1", "fff8f800 x1"),
                new HashSet<>(palette(3, null, 0xFF000000, 0xFF200000, 0xFF200000, 0xFF200000, 0xFF200000,
                        0xFF200000, 0xFFF80000, 0xFFF8F800)));
        // The heaviest colour last along the axis still leaves a colour in each box.
        assertEquals(Set.of("ff280000 x2", "fff80000 x10"),
                new HashSet<>(palette(2, null, 0xFF000000, 0xFF500000, 0xFFF80000, 0xFFF80000, 0xFFF80000,
                        0xFFF80000, 0xFFF80000, 0xFFF80000, 0xFFF80000, 0xFFF80000, 0xFFF80000, 0xFFF80000)));
    }

    @Test
    public void filteredColoursDroppedOnBothPaths() {
        Palette.ColorFilter blackAndRedOnly = (rgb, hsl) -> rgb == 0xFF000000 || rgb == 0xFFF80000;
        assertEquals(List.of("ff000000 x1", "fff80000 x1"),
                palette(8, blackAndRedOnly, Color.WHITE, Color.BLACK, Color.RED));
        // One box of black and red: their average, a dark red, is filtered out too.
        assertTrue(palette(1, blackAndRedOnly, Color.WHITE, Color.BLACK, Color.RED).isEmpty());
    }

    @Test
    public void toHslGivesHueDegreesSaturationLightness() {
        assertArrayEquals(new float[]{0f, 1f, 0.5f}, new Palette.Swatch(Color.RED, 1).getHsl(), 1e-3f);
        assertArrayEquals(new float[]{240f, 1f, 0.5f}, new Palette.Swatch(Color.BLUE, 1).getHsl(), 1e-3f);
        assertArrayEquals(new float[]{0f, 0f, 0.502f}, new Palette.Swatch(0xFF808080, 1).getHsl(), 1e-3f);
        assertArrayEquals(new float[]{329.88f, 1f, 0.5f}, new Palette.Swatch(0xFFFF0080, 1).getHsl(), 1e-2f);
    }
}
