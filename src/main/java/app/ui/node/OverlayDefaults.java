/*
 * Shared overlay padding and a conditional modifier. clickableIf returns the empty modifier unless
 * b and the global FocusFlags.enabled are both true. Otherwise it adds padding when b2 holds, then
 * a SupplierElement wrapping the callback.
 */
package app.ui.node;

import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import app.node.Padding;
import app.pointer.PaddingElement;

import kotlin.jvm.functions.Function0;

public abstract class OverlayDefaults {

    public static final Padding contentPadding;

    static {
        final float n = 10;
        // OverlayLayoutNode reads these 10 and 40 values to widen its touch bounds.
        contentPadding = new Padding(n, 40, n, 40);
    }

    public static final Modifier2 clickableIf(
            final boolean b,
            final boolean b2,
            final Function0 function0) {
        Modifier2 modifier = ModifierCompanion.INSTANCE;
        if (b && FocusFlags.enabled) {
            Modifier2 paddingElement;
            if (b2) {
                paddingElement = new PaddingElement(contentPadding);
            } else {
                paddingElement = modifier;
            }
            return paddingElement.then(new SupplierElement(function0));
        } else {
            return modifier;
        }
    }
}
