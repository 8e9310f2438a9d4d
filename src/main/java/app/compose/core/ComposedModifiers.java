// Compose ui's composed modifiers as the lowered code calls them (composed, materialize).
package app.compose.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Modifier.composed { factory }: the factory runs in the composition of each element it modifies. */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    public static Modifier composed(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    /** Modifier.composed { factory } as the lowered click modifiers build it on the Modifier companion. */
    public static Modifier materialize(Modifier modifier, Function3 factory) {
        return composed(modifier, factory);
    }

    /** The modifier with its composed elements run in the composer (what a layout node is given). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
