/*
 * Decorates an OffsetMapping so that OffsetMappingChecks checks each mapped offset against the
 * other side's maximum. The delegate's answer is returned as it was given.
 */
package text;

import textinput.OffsetMapping;

final class ClampedOffsetMapping implements OffsetMapping {
    private final OffsetMapping delegate;
    private final int maxOriginal;
    private final int maxTransformed;

    public ClampedOffsetMapping(OffsetMapping delegate, int maxOriginal, int maxTransformed) {
        this.delegate = delegate;
        this.maxOriginal = maxOriginal;
        this.maxTransformed = maxTransformed;
    }

    @Override
    public int originalToTransformed(int offset) {
        int transformed = this.delegate.originalToTransformed(offset);
        // Only in-range inputs are checked: with maxOriginal 5, an offset of 7 or -1 still reaches
        // the delegate, but its result skips validation.
        if (offset >= 0 && offset <= this.maxOriginal) {
            OffsetMappingChecks.validateOriginalToTransformed(transformed, this.maxTransformed, offset);
        }
        return transformed;
    }

    @Override
    public int transformedToOriginal(int offset) {
        int original = this.delegate.transformedToOriginal(offset);
        if (offset >= 0 && offset <= this.maxTransformed) {
            OffsetMappingChecks.validateTransformedToOriginal(original, this.maxOriginal, offset);
        }
        return original;
    }
}
