package app.settings2;

import app.prefs.PrefsValue;

import hn.p_2;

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
                // Kind 0 returns the variant itself; other kinds return its string label.
                return (PrefsValue) this.resolver.analyticsProvider.getVariant();
            default:
                int ordinal = ((PrefsValue) this.resolver.variantLazy.getValue()).ordinal();
                String label;
                // Ordinal 0 gives baseline and ordinal 1 gives variant_a. Any other ordinal
                // throws, so a new variant needs a label here.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new p_2(0);
                    }
                    label = "variant_a";
                } else {
                    label = "baseline";
                }
                return label;
        }
    }
}
