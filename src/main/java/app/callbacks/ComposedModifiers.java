// Compose ui's composed modifiers as the lowered boost dialogs call them (composed, materializeModifier).
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Modifier.composed(inspectorInfo) { factory }: the factory runs in the composition of each element it modifies. */
    public static Modifier composed(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    /** The modifier with its composed elements run in the composer (what a layout node is given). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
