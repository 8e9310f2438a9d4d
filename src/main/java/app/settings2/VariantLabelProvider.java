/*
 * A no-argument callback over an AgeQuestionVariantResolver. Kind 0 returns the enum resolved from
 * the remote value; any other kind returns a string label for the lazily held AgeQuestionVariant.
 */
package app.settings2;

import app.experiments.AgeQuestionVariant;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

public final class VariantLabelProvider implements Function0 {
    public final int kind;
    public final AgeQuestionVariantResolver resolver;

    public VariantLabelProvider(AgeQuestionVariantResolver resolver, int i) {
        this.kind = i;
        this.resolver = resolver;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.resolver.getVariantRemoteValue().resolveEnum();
            default:
                // The label follows the ordinal: 0 gives "baseline", 1 gives "variant_a", and any
                // other ordinal throws NoWhenBranchMatchedException.
                int ordinal = ((AgeQuestionVariant) this.resolver.getVariantLazy().getValue()).ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    label = "variant_a";
                } else {
                    label = "baseline";
                }
                return label;
        }
    }
}
