/*
 * Composable lambda that draws one purchase benefit, as an image caption for kind 0 or as a
 * feature item for any other kind. Both branches pass the benefit and a changed-flags value built
 * from the constant 1.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.support.util.AppUtils;
import app.ui.components.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationContent implements Function2 {
    public final int kind;
    public final PurchaseBenefit benefit;

    public NavigationContent(PurchaseBenefit benefit, int flags, int kind) {
        this.kind = kind;
        this.benefit = benefit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Only 0 selects the caption; 1 and every other value fall through to the feature item.
        switch (this.kind) {
            case 0: {
                final int changedFlags = ComposeUtils.changedFlags(1);
                AppUtils.ImageCaption(this.benefit, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int changedFlags = ComposeUtils.changedFlags(1);
                SharedUtils.FeatureItem(this.benefit, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
