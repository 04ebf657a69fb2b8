/*
 * Finds scrollable semantics nodes that can take part in scroll capture and hands each to a
 * callback together with its depth. collectCandidates walks the children depth-first with an
 * explicit stack. Placeholder, invisible, excluded and zero-size nodes are dropped together with
 * their subtrees. A node that passes canScroll is reported, and its subtree is walked by recursion
 * one depth deeper. Any other node just has its children pushed. collectCandidatesWithDefaults
 * forwards to collectCandidates and can force the starting depth to 0.
 */
package ui.scroll;

import collection.ArrayVector;

import layout.Coordinates;
import layout.CoordinatesUtils;

import node.Coordinator;

import semantics.AxisRange;
import semantics.ConfigLookup;
import semantics.SemanticsActions;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;

import unit.BoundsUtils;
import unit.IntBounds;

import util.Preconditions;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScrollCaptureSupport {
    /**
     * True only when the node has a scroll-capture action and a scroll range whose max value is
     * above zero; a range with max 0 returns false.
     */
    private static final boolean canScroll(SemanticsNode node) {
        Function2 scrollCaptureAction = getScrollCaptureAction(node);
        AxisRange range = (AxisRange) ConfigLookup.getOrNull(node.getConfig(), SemanticsProperties.Keys.getScrollRange());
        return scrollCaptureAction != null && range != null && ((Number) range.getMaxValue().invoke()).floatValue() > 0.0f;
    }

    private static final List getChildren(SemanticsNode node) {
        return node.getChildren(false, false, false);
    }

    public static final Function2 getScrollCaptureAction(SemanticsNode node) {
        return (Function2) ConfigLookup.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollCaptureKey());
    }

    /**
     * Placeholders and nodes marked invisible are rejected.
     */
    private static final boolean isCapturable(SemanticsNode node) {
        return (node.isPlaceholder() || node.getConfig().contains(SemanticsProperties.Keys.getInvisible())) ? false : true;
    }

    /**
     * i is the depth of the scrollable ancestor above this walk, and each candidate found here is
     * reported at i + 1.
     */
    static final void collectCandidates(SemanticsNode root, int i, Function1 block) {
        // Pending nodes, with room for 16 before growing. Children are appended and nodes are
        // taken from the end, so the last child is visited first.
        ArrayVector stack = new ArrayVector(new SemanticsNode[16], 0);
        List children = getChildren(root);
        while (true) {
            stack.addAll(stack.getSize(), children);
            while (true) {
                if (!stack.isNotEmpty()) {
                    return;
                }
                SemanticsNode node = (SemanticsNode) stack.removeAt(stack.getSize() - 1);
                // A node that fails these checks is dropped without pushing its children, which
                // prunes its whole subtree.
                if (isCapturable(node) && !node.getConfig().contains(SemanticsProperties.Keys.getExcluded())) {
                    Coordinator coordinator = node.getCoordinator();
                    if (coordinator == null) {
                        // A node that passed the checks must have a coordinator; fail ends this
                        // branch, and the throw after it only marks the branch as non-returning.
                        Preconditions.fail("Expected semantics node to have a coordinator.");
                        throw new KotlinNothingValueException();
                    }
                    Coordinates coordinates = coordinator.getCoordinates();
                    IntBounds bounds = BoundsUtils.toIntBounds(CoordinatesUtils.boundsInWindow(coordinates));
                    // Zero-area bounds skip the node and, because its children are never pushed,
                    // everything beneath it.
                    if (bounds.isEmpty()) {
                        continue;
                    }
                    if (canScroll(node)) {
                        // For example, with i = 0 a top-level scrollable gets depth 1, and its
                        // recursive walk reports any scrollable inside it at depth 2.
                        int i2 = i + 1;
                        block.invoke(new ScrollCaptureCandidate(node, i2, bounds, coordinates));
                        // The recursive call handles this node's subtree, so its children are not
                        // pushed here; the loop then goes on popping the remaining siblings.
                        collectCandidates(node, i2, block);
                    } else {
                        // A non-scrollable node is not reported. The break returns to the outer
                        // loop, which pushes this node's children on top of the stack.
                        children = getChildren(node);
                        break;
                    }
                }
            }
        }
    }

    // Starts at depth 0 when bit 2 of the mask is set.
    static void collectCandidatesWithDefaults(SemanticsNode root, int i, Function1 block, int mask, Object marker) {
        // For example, mask 2 with i = 5 starts at 0, so top-level candidates get depth 1, while
        // mask 0 keeps 5 and gives depth 6.
        collectCandidates(root, (mask & 2) != 0 ? 0 : i, block);
    }
}
