/*
 * Modifier node that stores a weight and a fill flag and writes both into a child's FeeSource
 * parent data each time modifyParentData runs. The setters only change what the next run writes.
 */
package app.layout;

import node.ParentDataModifierNode;
import unit.Density;

public final class WeightModifierNode extends androidx.compose.ui.e_2.c_2 implements ParentDataModifierNode {
    private float weight;
    private boolean fill;

    public WeightModifierNode(float weight, boolean fill) {
        
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public FeeSource modifyParentData(Density density, Object obj) {
        // A FeeSource from earlier in the modifier chain is reused, but parent data of any other
        // type is replaced rather than wrapped, so it is lost.
        FeeSource positionData = obj instanceof FeeSource ? (FeeSource) obj : null;
        if (positionData == null) {
            positionData = new FeeSource(0.0f, false, null, null, 15, null);
        }
        positionData.setWeight(this.weight);
        positionData.setFill(this.fill);
        return positionData;
    }

    public final void setFill(boolean fill) {
        this.fill = fill;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }
}
