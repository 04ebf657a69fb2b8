/*
 * Declares intrinsic width queries per layout direction, plus a weight and a weight sum as floats.
 */
package app.layout;

import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicSizeProvider {
    float maxIntrinsicWidth(LayoutDirection direction);

    float minIntrinsicWidth(LayoutDirection direction);

    float getWeight();

    float getWeightSum();
}
