/*
 * Reduces an array of ARGB pixels to a short list of palette swatches by median cut in
 * 5-bit-per-channel RGB space. The constructor packs each pixel into a 15-bit index, counts the
 * indices in a histogram, drops colors the filters reject and gathers the survivors in
 * uniqueColors. If few enough distinct colors remain, each one becomes a swatch directly.
 * Otherwise ColorBox ranges over uniqueColors are split, largest volume first, and each final box
 * is averaged into one swatch and filtered again.
 */
package com.vivo.mobilead.util.quantize;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public final class ColorQuantizer {

    /**
     * Puts the box with the larger volume first, so the queue always hands out the biggest box.
     * Volumes are at most 32 * 32 * 32, so the subtraction cannot overflow.
     */
    private static final Comparator<ColorBox> volumeComparator = new Comparator<ColorBox>() {
        @Override
        public int compare(ColorBox lhs, ColorBox rhs) {
            return rhs.volume() - lhs.volume();
        }
    };
    private final float[] hsl = new float[3];
    final Palette.ColorFilter[] filters;
    /**
     * Pixel count for each 15-bit packed color. Rejected colors are zeroed here, so every later
     * step sees only colors the filters allow.
     */
    final int[] histogram;
    final int[] uniqueColors;
    final List<Palette.Swatch> swatches;

    /**
     * The pixels array is overwritten with the packed 15-bit values, so the caller's array no
     * longer holds ARGB colors afterwards.
     */
    ColorQuantizer(int[] pixels, int maxColors, Palette.ColorFilter[] filters) {
        this.filters = filters;
        histogram = new int[32768];

        for (int i = 0; i < pixels.length; ++i) {
            int quantizedColor = packRgb555(pixels[i]);
            pixels[i] = quantizedColor;
            histogram[quantizedColor]++;
        }

        int distinctColorCount = 0;

        for (int color = 0; color < histogram.length; ++color) {
            // Filters are tested once per distinct color rather than once per pixel. A rejected
            // color is zeroed, so it is neither counted nor placed in uniqueColors.
            if (histogram[color] > 0 && isExcluded(color)) {
                histogram[color] = 0;
            }

            if (histogram[color] > 0) {
                ++distinctColorCount;
            }
        }

        uniqueColors = new int[distinctColorCount];
        int uniqueIndex = 0;

        for (int color = 0; color < histogram.length; ++color) {
            if (histogram[color] > 0) {
                uniqueColors[uniqueIndex++] = color;
            }
        }

        // When there are no more distinct colors than maxColors, each color keeps its exact 5-bit
        // value and its own count. No second filter pass runs on this path.
        if (distinctColorCount <= maxColors) {
            swatches = new ArrayList<>();

            for (int i = 0; i < distinctColorCount; ++i) {
                int quantizedColor = uniqueColors[i];
                swatches.add(new Palette.Swatch(indexToColor(quantizedColor), histogram[quantizedColor]));
            }
        } else {
            swatches = quantizeBoxes(maxColors);
        }

    }

    private static int packRgb555(int color) {
        // Example: red 255, green 128, blue 0 becomes 31 << 10 | 16 << 5 | 0 = 32256.
        return scaleChannel(Color.red(color), 8, 5) << 10 | scaleChannel(Color.green(color), 8, 5) << 5 | scaleChannel(Color.blue(color), 8, 5);
    }

    private List<Palette.Swatch> quantizeBoxes(int maxColors) {
        PriorityQueue<ColorBox> pq = new PriorityQueue<>(maxColors, volumeComparator);
        // 最初，把所有颜色放入一个box里
        pq.offer(new ColorBox(0, uniqueColors.length - 1));
        // 根据 maxColor 的数值，把最初的box按优先级拆分成几块（maxColor数量）
        splitBoxes(pq, maxColors);
        // 把拆分的box处理成swatches
        return collectSwatches(pq);
    }

    private boolean isExcluded(int quantizedColor) {
        int rgb = indexToColor(quantizedColor);
        ColorUtils.toHsl(rgb, hsl);
        return isRejected(rgb, hsl);
    }

    List<Palette.Swatch> getSwatches() {
        return swatches;
    }

    private void splitBoxes(PriorityQueue<ColorBox> queue, int maxSize) {
        // Each pass takes the largest box and, if it holds more than one distinct color, puts back
        // both halves, which raises the size by one. The loop ends at maxSize boxes or at the
        // first polled box that cannot split.
        while (queue.size() < maxSize) {
            ColorBox colorBox = queue.poll();
            if (colorBox != null && colorBox.canSplit()) {
                queue.offer(colorBox.split());
                queue.offer(colorBox);
            } else {
                return;
            }
        }
    }

    /**
     * Filters run again because an averaged color can land where a filter rejects it even though
     * every color that went into it passed. The result may therefore hold fewer swatches than
     * there are boxes.
     */
    private List<Palette.Swatch> collectSwatches(Collection<ColorBox> colorBoxes) {
        List<Palette.Swatch> swatches = new ArrayList<>(colorBoxes.size());
        for (ColorBox box : colorBoxes) {
            // 这里只是做下过滤处理
            Palette.Swatch swatch = box.average();
            if (!isFiltered(swatch)) {
                swatches.add(swatch);
            }
        }

        return swatches;
    }

    /**
     * Moves the chosen channel into the top five bits so a plain integer sort orders colors by
     * that channel first: -3 keeps red on top, -2 swaps red and green, -1 swaps red and blue. Each
     * swap is its own inverse, so calling again with the same code restores normal packing; with
     * -2, r=1 g=2 b=3 becomes 2 << 10 | 1 << 5 | 3 and then returns.
     */
    static void reorderChannels(int[] uniqueColors, int longestDimension, int from, int to) {
        switch (longestDimension) {
            case -3:
                break;
            case -2:
                for (int i = from; i <= to; ++i) {
                    int color = uniqueColors[i];
                    uniqueColors[i] = extractGreen(color) << 10 | extractRed(color) << 5 | extractBlue(color);
                }
                break;
            case -1:
                for (int i = from; i <= to; ++i) {
                    int color = uniqueColors[i];
                    uniqueColors[i] = extractBlue(color) << 10 | extractGreen(color) << 5 | extractRed(color);
                }
        }

    }

    private boolean isFiltered(Palette.Swatch swatch) {
        return isRejected(swatch.getRgb(), swatch.getHsl());
    }

    /**
     * Returns true when any filter rejects the color; null or empty filters reject nothing.
     */
    private boolean isRejected(int rgb, float[] hsl) {
        if (filters != null && filters.length > 0) {
            for (int i = 0; i < filters.length; ++i) {
                if (!filters[i].isAllowed(rgb, hsl)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Widens 5-bit channels to 8 bits with opaque alpha; the low three bits come back as zero, so
     * 31 becomes 248, not 255.
     */
    static int packColor(int red, int green, int blue) {
        return Color.rgb(scaleChannel(red, 5, 8), scaleChannel(green, 5, 8), scaleChannel(blue, 5, 8));
    }

    private static int indexToColor(int quantizedColor) {
        return packColor(extractRed(quantizedColor), extractGreen(quantizedColor), extractBlue(quantizedColor));
    }

    /**
     * Shifts to the new width, then masks to outBits. Example: 200 from 8 to 5 bits is 200 >> 3 =
     * 25, and 25 back to 8 bits is 200, while 255 goes to 31 and returns as 248.
     */
    public static int scaleChannel(int val, int inBits, int outBits) {
        int outShift;
        // 位数少的转换为位数多的，比如把 5 位转换为 8 位
        if (outBits > inBits) {
            outShift = outBits - inBits;
            val = val << outShift;
        }
        // 位数多的转换为位数少的，比如把 8 位转换为 5 位
        else {
            outShift = inBits - outBits;
            val = val >> outShift;
        }

        val = val & ((1 << outBits) - 1);

        return val;
    }

    static int extractBlue(int quantizedColor) {
        return quantizedColor & 31;
    }

    static int extractGreen(int quantizedColor) {
        return quantizedColor >> 5 & 31;
    }

    // 取出高 5 位的红色分量
    public static int extractRed(int quantizedColor) {
        return quantizedColor >> 10 & 31;
    }

    /**
     * Owns the inclusive index range lowerIndex..upperIndex of uniqueColors and caches its channel
     * bounds and total pixel count. Ranges of boxes split from the first box never overlap.
     */
    private class ColorBox {
        private int lowerIndex;
        private int upperIndex;
        private int population;
        private int minRed;
        private int maxRed;
        private int minGreen;
        private int maxGreen;
        private int minBlue;
        private int maxBlue;

        ColorBox(int lowerIndex, int upperIndex) {
            this.lowerIndex = lowerIndex;
            this.upperIndex = upperIndex;
            this.updateBounds();
        }

        final boolean canSplit() {
            return this.colorCount() > 1;
        }

        /**
         * Sorts the range along the longest axis. Returns the first index where the running pixel
         * count reaches half the population; that index stays in this box. The last index never
         * does, so the other box is never empty.
         */
        final int findSplitPoint() {
            int longestDimension = this.findLongestAxis();

            // r,g,b,r,g,b,r,g,b,r,g,b,r,g,b,r,g,b 重排颜色数组的存储顺序，基于上面的维度因子
            reorderChannels(uniqueColors, longestDimension, this.lowerIndex, this.upperIndex);
            // 排序颜色信息，基于重排的结果
            Arrays.sort(uniqueColors, this.lowerIndex, this.upperIndex + 1);
            // 再重排一次
            reorderChannels(uniqueColors, longestDimension, this.lowerIndex, this.upperIndex);
            // The range is now ordered along the longest axis and packed normally again; the sort
            // needed upperIndex + 1 because its end index is exclusive. Example: counts 3, 1, 4
            // give population 8 and midPoint 4, which is reached at the second color, so this box
            // keeps two colors and the new box takes the third.
            int midPoint = this.population / 2;
            int count = 0;

            // 遍历
            for (int i = this.lowerIndex; i <= this.upperIndex; ++i) {
                count += histogram[uniqueColors[i]];
                if (count >= midPoint) {
                    return Math.min(i, this.upperIndex - 1);
                }
            }

            return this.lowerIndex;
        }

        /**
         * Must rerun after every split, since a shrunken range changes the bounds, volume and
         * population that the queue ordering and findLongestAxis read.
         */
        final void updateBounds() {
            int minRed = Integer.MAX_VALUE;
            int maxRed = Integer.MIN_VALUE;
            int minGreen = Integer.MAX_VALUE;
            int maxGreen = Integer.MIN_VALUE;
            int minBlue = Integer.MAX_VALUE;
            int maxBlue = Integer.MIN_VALUE;
            int count = 0;

            // 在lowIndex与upperIndex之间根据色彩的RGB值获取出一个最小的box，包括色彩的个数
            for (int i = this.lowerIndex; i <= this.upperIndex; ++i) {
                int color = uniqueColors[i];
                count += histogram[color];
                int r = extractRed(color);
                int g = extractGreen(color);
                int b = extractBlue(color);
                if (r > maxRed) {
                    maxRed = r;
                }

                if (r < minRed) {
                    minRed = r;
                }

                if (g > maxGreen) {
                    maxGreen = g;
                }

                if (g < minGreen) {
                    minGreen = g;
                }

                if (b > maxBlue) {
                    maxBlue = b;
                }

                if (b < minBlue) {
                    minBlue = b;
                }
            }

            this.minRed = minRed;
            this.maxRed = maxRed;
            this.minGreen = minGreen;
            this.maxGreen = maxGreen;
            this.minBlue = minBlue;
            this.maxBlue = maxBlue;
            this.population = count;
        }

        /**
         * Computes a pixel-weighted mean in 5-bit space, rounds it, then widens it with packColor.
         * Example: red 10 with 3 pixels and red 20 with 1 pixel give 50 / 4 = 12.5, which rounds
         * to 13 and widens to 104.
         */
        final Palette.Swatch average() {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int totalPopulation = 0;

            for (int i = this.lowerIndex; i <= this.upperIndex; ++i) {
                int color = uniqueColors[i];
                int colorPopulation = histogram[color];
                totalPopulation += colorPopulation;
                redSum += colorPopulation * extractRed(color);
                greenSum += colorPopulation * extractGreen(color);
                blueSum += colorPopulation * extractBlue(color);
            }

            int redMean, greenMean, blueMean;

            if (totalPopulation != 0) {
                float total = totalPopulation;
                redMean = Math.round(redSum / total);
                greenMean = Math.round(greenSum / total);
                blueMean = Math.round(blueSum / total);
            } else {
                redMean = greenMean = blueMean = 0;
            }

            return new Palette.Swatch(packColor(redMean, greenMean, blueMean), totalPopulation);
        }

        final int colorCount() {
            return this.upperIndex + 1 - this.lowerIndex;
        }

        // 寻找一个box中r,g,b差值最大的维度
        final int findLongestAxis() {
            int redSize = this.maxRed - this.minRed;
            int greenSize = this.maxGreen - this.minGreen;
            int blueSize = this.maxBlue - this.minBlue;

            if (redSize >= greenSize && redSize >= blueSize) {
                return -3;
            }

            return greenSize >= redSize && greenSize >= blueSize ? -2 : -1;
        }

        // 计算r,g,b的box的容积
        final int volume() {
            // Adding one counts a single-valued channel as width 1, so a one-color box has volume
            // 1 and the product ranges from 1 to 32768.
            return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
        }


        // 拆分 color box
        final ColorBox split() {
            if (!this.canSplit()) {
                throw new IllegalStateException("Can not split a box with only 1 color");
            } else {
                // findSplitPoint reorders this box's range first, so both halves stay contiguous
                // in sorted order. The new box computes its bounds in its constructor, and this
                // box must recompute its bounds after shrinking.
                int splitPoint = this.findSplitPoint();
                ColorBox newBox = new ColorBox(splitPoint + 1, this.upperIndex);
                this.upperIndex = splitPoint;
                this.updateBounds();
                return newBox;
            }
        }
    }
}
