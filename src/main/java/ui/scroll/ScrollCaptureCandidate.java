/*
 * Immutable record of one scroll-capture candidate: its semantics node, its depth among scrollable
 * candidates, its viewport bounds in window coordinates, and its layout coordinates. Apart from
 * toString it has only getters.
 */
package ui.scroll;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.semantics.SemanticsNode;

import androidx.compose.ui.unit.IntRect;

final class ScrollCaptureCandidate {
    private final SemanticsNode node;
    /**
     * Number of scrollable candidates from the walk's starting point down to and including this
     * node; when the walk starts at 0, a top-level candidate gets 1 and one nested inside it gets
     * 2.
     */
    private final int depth;
    /**
     * Window-space bounds of the node, stored only when they were not empty.
     */
    private final IntRect viewportBoundsInWindow;
    private final LayoutCoordinates coordinates;

    /**
     * The viewportBounds argument is stored as viewportBoundsInWindow.
     */
    public ScrollCaptureCandidate(SemanticsNode node, int depth, IntRect viewportBounds, LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBounds;
        this.coordinates = coordinates;
    }

    public final LayoutCoordinates getCoordinates() {
        return this.coordinates;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final SemanticsNode getNode() {
        return this.node;
    }

    public final IntRect getViewportBoundsInWindow() {
        return this.viewportBoundsInWindow;
    }

    @Override
    public String toString() {
        // Prints all four fields in declaration order.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
