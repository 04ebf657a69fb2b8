/*
 * Computes intrinsic sizes for a run of children along one axis, where each child's FeeSource
 * parent data may give a weight. Every method returns 0 for an empty list and treats missing data
 * as weight 0. Four methods add up the fixed children's sizes, scale the largest per-unit size of
 * the weighted children by the total weight, and add the spacing between neighbours. The four
 * cross-axis methods give each fixed child its preferred main-axis size, split the rest of
 * availableSize among weighted children by weight, and return the largest cross size.
 */
package app.layout;

import measure.IntrinsicMeasurable;
import java.util.List;

// Intrinsic size calculations for children that may carry a layout weight.
public final class WeightedSizeCalculator {
    /**
     * Stateless and held in one shared instance; no method keeps data between calls.
     */
    public static final WeightedSizeCalculator INSTANCE = new WeightedSizeCalculator();

    private WeightedSizeCalculator() {
    }

    /**
     * Main-axis sum using minIntrinsicHeight(availableSize). Each fixed child adds its height.
     * Each weighted child needs height divided by weight per unit, and the largest unit times the
     * total weight gives every weighted child at least its minimum. Example with spacing 8: a
     * fixed child of 40, weight 1 at 30 and weight 2 at 50 give units 30 and 25. The max is 30,
     * times 3 is 90, and adding 40 and 2×8 gives 146.
     */
    public final int measureMinHeight(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        float weightValue;
        int unitSize;
        if (list.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int fixedSize = 0;
        int maxUnitSize = 0;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            int minIntrinsicHeight = child.minIntrinsicHeight(availableSize);
            // Only exactly zero counts as unweighted; a negative weight matches neither branch, so
            // that child adds nothing beyond its share of spacing.
            if (weightValue == 0.0f) {
                fixedSize += minIntrinsicHeight;
            } else {
                if (weightValue > 0.0f) {
                    unitSize = Math.round(minIntrinsicHeight / weightValue);
                    maxUnitSize = Math.max(maxUnitSize, unitSize);
                    totalWeight += weightValue;
                }
            }
        }
        // n children add n−1 spacings, whatever their weights; the float product is rounded back
        // to an int.
        int roundToInt = Math.round(maxUnitSize * totalWeight);
        return fixedSize + roundToInt + ((list.size() - 1) * spacing);
    }

    /**
     * Cross-axis minimum height. Spacing is reserved first. Each fixed child takes its max
     * intrinsic width, capped by what remains, and reports minIntrinsicHeight at that width; the
     * rest is shared by weight. Example: availableSize 200, three children and spacing 10 reserve
     * 20. A fixed child of width 60 brings the used space to 80. Weights 1 and 3 then split 120
     * into units of 30, so those children are measured at widths 30 and 90.
     */
    public final int measureCrossAxisMinHeight(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        if (list.isEmpty()) {
            return 0;
        }
        // The cap keeps spacing alone from claiming more than availableSize: five children with
        // spacing 100 in 300 reserve 300, not 400.
        int usedSpace = Math.min((list.size() - 1) * spacing, availableSize);
        int height = 0;
        float totalWeight = 0.0f;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            float weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            if (weightValue == 0.0f) {
                // Integer.MAX_VALUE means unbounded and is passed on unchanged rather than reduced
                // by the used space.
                int availableSpace = availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : availableSize - usedSpace;
                int childSize = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), availableSpace);
                usedSpace += childSize;
                height = Math.max(height, child.minIntrinsicHeight(childSize));
            } else if (weightValue > 0.0f) {
                totalWeight += weightValue;
            }
        }
        // With no positive weights the unit is 0 and the second loop measures nothing; a negative
        // remainder is clamped to 0 before dividing.
        int unitSize = totalWeight == 0.0f ? 0 : availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(availableSize - usedSpace, 0) / totalWeight);
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            float weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            if (weightValue > 0.0f) {
                // An unbounded unit stays Integer.MAX_VALUE instead of being scaled by the weight.
                height = Math.max(height, child.minIntrinsicHeight(unitSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(unitSize * weightValue)));
            }
        }
        return height;
    }

    /**
     * Same summation as measureMinHeight, using each child's minIntrinsicWidth(availableSize).
     */
    public final int measureMinWidth(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        float weightValue;
        int unitSize;
        if (list.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int fixedSize = 0;
        int maxUnitSize = 0;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            int minIntrinsicWidth = child.minIntrinsicWidth(availableSize);
            if (weightValue == 0.0f) {
                fixedSize += minIntrinsicWidth;
            }

            else if (weightValue > 0.0f) {
                unitSize = Math.round(minIntrinsicWidth / weightValue);
                maxUnitSize = Math.max(maxUnitSize, unitSize);
                totalWeight += weightValue;

            }

        }
        int roundToInt = Math.round(maxUnitSize * totalWeight);
        int total = fixedSize + roundToInt + ((list.size() - 1) * spacing);
        return total;
    }

    /**
     * Same summation, using maxIntrinsicHeight(availableSize) for every child, whether fixed or
     * weighted.
     */
    public final int measureMinColumnHeight(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        float weightValue;
        int unitSize;
        if (list.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int fixedSize = 0;
        int maxUnitSize = 0;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            int maxIntrinsicHeight = child.maxIntrinsicHeight(availableSize);
            if (weightValue == 0.0f) {
                fixedSize += maxIntrinsicHeight;
            }

            else if (weightValue > 0.0f) {
                unitSize = Math.round(maxIntrinsicHeight / weightValue);
                maxUnitSize = Math.max(maxUnitSize, unitSize);
                totalWeight += weightValue;

            }

        }
        int roundToInt = Math.round(maxUnitSize * totalWeight);
        return fixedSize + roundToInt + ((list.size() - 1) * spacing);
    }

    /**
     * Same summation, using maxIntrinsicWidth(availableSize) for every child.
     */
    public final int measureMinRowWidth(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        float weightValue;
        int unitSize;
        if (list.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int fixedSize = 0;
        int maxUnitSize = 0;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            weightValue = weightData != null ? weightData.getWeight() : 0.0f;
            int maxIntrinsicWidth = child.maxIntrinsicWidth(availableSize);
            if (weightValue == 0.0f) {
                fixedSize += maxIntrinsicWidth;
            }

            else if (weightValue > 0.0f) {
                unitSize = Math.round(maxIntrinsicWidth / weightValue);
                maxUnitSize = Math.max(maxUnitSize, unitSize);
                totalWeight += weightValue;

            }

        }
        int roundToInt = Math.round(maxUnitSize * totalWeight);
        return fixedSize + roundToInt + ((list.size() - 1) * spacing);
    }

    /**
     * Same split as measureCrossAxisMinHeight, but both fixed and weighted children report
     * maxIntrinsicHeight at their assigned widths.
     */
    public final int measureWeightedMaxHeight(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * spacing, availableSize);
        int height = 0;
        float total = 0.0f;
        for (IntrinsicMeasurable child : list) {
            FeeSource positionData = WeightedChildUtils.getWeightData(child);
            float weight = positionData != null ? positionData.getWeight() : 0.0f;
            if (weight == 0.0f) {
                int availableSpace = (availableSize == Integer.MAX_VALUE) ? Integer.MAX_VALUE : availableSize - min;
                int startPos = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), availableSpace);
                min += startPos;
                height = Math.max(height, child.maxIntrinsicHeight(startPos));
            } else if (weight > 0.0f) {
                total += weight;
            }
        }
        float totalWeight = total;
        int unitSize = totalWeight == 0.0f ? 0 : (availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(availableSize - min, 0) / totalWeight));
        for (IntrinsicMeasurable child2 : list) {
            FeeSource fillData = WeightedChildUtils.getWeightData(child2);
            float fillValue = fillData != null ? fillData.getWeight() : 0.0f;
            if (fillValue > 0.0f) {
                int itemHeight = unitSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(unitSize * fillValue);
                height = Math.max(height, child2.maxIntrinsicHeight(itemHeight));
            }
        }
        return height;
    }
    /**
     * Axes swapped: the main axis is height. Fixed children take
     * maxIntrinsicHeight(Integer.MAX_VALUE), capped by the remainder, and weighted children share
     * what is left as heights. The result is the largest maxIntrinsicWidth at those heights.
     */
    public final int measureWeightedMaxWidth(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * spacing, availableSize);
        int width = 0;
        float total = 0.0f;
        for (IntrinsicMeasurable child : list) {
            FeeSource positionData = WeightedChildUtils.getWeightData(child);
            float weight = positionData != null ? positionData.getWeight() : 0.0f;
            if (weight == 0.0f) {
                int availableSpace = (availableSize == Integer.MAX_VALUE) ? Integer.MAX_VALUE : availableSize - min;
                int startPos = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), availableSpace);
                min += startPos;
                width = Math.max(width, child.maxIntrinsicWidth(startPos));
                continue;
            }
            if (weight > 0.0f) {
                total += weight;
            }
        }
        // Per-unit height is the remainder divided by the total weight, rounded: 90 left over with
        // total weight 2 gives 45, or Integer.MAX_VALUE when unbounded.
        int totalRoundedUp = total == 0.0f ? 0 : (availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(availableSize - min, 0) / total));
        for (IntrinsicMeasurable child2 : list) {
            FeeSource fillData = WeightedChildUtils.getWeightData(child2);
            float fillValue = fillData != null ? fillData.getWeight() : 0.0f;
            if (fillValue > 0.0f) {
                int itemWidth = totalRoundedUp == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(totalRoundedUp * fillValue);
                width = Math.max(width, child2.maxIntrinsicWidth(itemWidth));
            }
        }
        return width;
    }

    /**
     * Main axis is height, as in measureWeightedMaxWidth: fixed children take
     * maxIntrinsicHeight(Integer.MAX_VALUE), capped by the remainder, and weighted children get
     * their share. The value returned is the largest minIntrinsicWidth at those heights, held in
     * the variable height.
     */
    public final int measureWeightedMinHeight(List<? extends IntrinsicMeasurable> list, int availableSize, int spacing) {
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * spacing, availableSize);
        int height = 0;
        float total = 0.0f;
        for (IntrinsicMeasurable child : list) {
            FeeSource weightData = WeightedChildUtils.getWeightData(child);
            float weight = weightData != null ? weightData.getWeight() : 0.0f;
            if (weight == 0.0f) {
                int availableSpace = (availableSize == Integer.MAX_VALUE) ? Integer.MAX_VALUE : availableSize - min;
                int startPos = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), availableSpace);
                min += startPos;
                height = Math.max(height, child.minIntrinsicWidth(startPos));
            } else if (weight > 0.0f) {
                total += weight;
            }
        }
        float totalWeight = total;
        int unitSize = totalWeight == 0.0f ? 0 : (availableSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(availableSize - min, 0) / totalWeight));
        for (IntrinsicMeasurable child2 : list) {
            FeeSource fillData = WeightedChildUtils.getWeightData(child2);
            float fillValue = fillData != null ? fillData.getWeight() : 0.0f;
            if (fillValue > 0.0f) {
                int itemHeight = unitSize == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(unitSize * fillValue);
                height = Math.max(height, child2.minIntrinsicWidth(itemHeight));
            }
        }
        return height;
    }
}
