// Compose ui's composed modifiers as the lowered code calls them (composed, materialize, zIndex).
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class ModifierFactory {
    /** Not made: ui.ComposedModifiers and app.compose.core.ComposedModifiers extend it for its static calls. */
    protected ModifierFactory() {
    }

    /** Modifier.composed { factory }: the factory runs in the composition of each element it modifies. */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    public static Modifier composed(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    /** The modifier with its composed elements run in the composer (what a layout node is given). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Modifier.zIndex(zIndex). */
    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return androidx.compose.ui.ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
