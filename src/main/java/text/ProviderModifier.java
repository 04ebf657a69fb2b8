package text;

import node.ModifierElement;
import units.Density;

/** Modifier element holding a state resolver; it supplies itself as parent data. */
public final class ProviderModifier implements ModifierElement {
    private final StateResolver provider;

    public ProviderModifier(StateResolver provider) {
        this.provider = provider;
    }

    public final StateResolver getProvider() {
        return this.provider;
    }

    @Override
    public ProviderModifier modifyParentData(Density density, Object currentData) {
        return this;
    }
}
