/*
 * Pins a packed x/y offset inside a rectangle, clamping each axis on its own to the nearest edge.
 */
package text;

import geometry.Bounds;
import geometry.OffsetFactory;
import geometry.OffsetValue;

/** Offset clamp helpers. */
public abstract class OffsetClamp {
    public static final long clampToBounds(long offset, Bounds bounds) {
        return clampOffset(offset, bounds);
    }

    /** Clamps an offset into the provided bounds. */
    private static final long clampOffset(long offset, Bounds bounds) {
        float x = OffsetValue.getX(offset);
        float left = bounds.getLeft();
        float right = bounds.getRight();
        float y = OffsetValue.getY(offset);
        float top = bounds.getTop();
        float bottom = bounds.getBottom();
        // Each axis is clamped independently: with bounds left 0, right 100, top 0 and bottom 50,
        // offset (120, -5) becomes (100, 0), and (40, 20) comes back unchanged.
        return OffsetFactory.of(x < left ? bounds.getLeft() : (OffsetValue.getX(offset) > right ? bounds.getRight() : OffsetValue.getX(offset)), y < top ? bounds.getTop() : (OffsetValue.getY(offset) > bottom ? bounds.getBottom() : OffsetValue.getY(offset)));
    }
}
