/*
 * Helpers that tolerate null when reading the FeeSource parent data that layout children carry.
 * The two lookup methods return a child's parent data only when it is a FeeSource. The other
 * helpers take that possibly null result and fall back to fixed defaults.
 */
package app.layout;

import measure.Measurable;
import measure.IntrinsicMeasurable;

public abstract class WeightedChildUtils {
    public static final androidx.compose.foundation.layout.f_2 getAlignment(FeeSource feeSource) {
        if (feeSource != null) {
            return feeSource.getAlignment();
        }
        return null;
    }

    /**
     * Missing data counts as fill enabled, so a child without parent data fills by default.
     */
    public static final boolean isFillEnabled(FeeSource feeSource) {
        if (feeSource != null) {
            return feeSource.isFillEnabled();
        }
        return true;
    }

    public static final FeeSource getMeasurableWeightData(Measurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof FeeSource) {
            return (FeeSource) parentData;
        }
        return null;
    }

    /**
     * A zero weight for missing data matches the convention in WeightedSizeCalculator, where
     * exactly zero means unweighted.
     */
    public static final float getWeightValue(FeeSource feeSource) {
        if (feeSource != null) {
            return feeSource.getWeight();
        }
        return 0.0f;
    }

    /**
     * Returns false when there is no FeeSource or it has no alignment; otherwise the result comes
     * from the alignment object.
     */
    public static final boolean isAlignmentSet(FeeSource feeSource) {
        androidx.compose.foundation.layout.f_2 alignment = getAlignment(feeSource);
        if (alignment != null) {
            return alignment.c();
        }
        return false;
    }

    public static final FeeSource getWeightData(IntrinsicMeasurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof FeeSource) {
            return (FeeSource) parentData;
        }
        return null;
    }
}
