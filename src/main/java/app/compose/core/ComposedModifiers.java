// Compose ui's composed modifiers as the lowered code calls them (composed, materialize): ui.ModifierFactory's.
package app.compose.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ComposedModifiers extends ui.ModifierFactory {
    private ComposedModifiers() {
    }

    /** Modifier.composed { factory } as the lowered click modifiers build it on the Modifier companion. */
    public static Modifier materialize(Modifier modifier, Function3 factory) {
        return composed(modifier, factory);
    }
}
