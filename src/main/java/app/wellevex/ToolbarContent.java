/*
 * Defers one of two screen calls until invoked with a composer, keeping their arguments in shared
 * untyped fields. The first constructor sets kind 0 and stores an AiGenerationScreenState, a
 * StylePolicy, a MutableStateHolder and a Set for com.bumptech.glide.c_2.a. The second sets kind 1
 * and stores four Function0 values, a Function1 and a NavigatorState for
 * UiComponents.IntensityEditor. invoke casts each field back to the type its constructor stored,
 * so the field names fit only kind 0.
 */
package app.wellevex;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.aigeneration.AiGenerationScreenState;
import app.beforeafter.UiComponents;
import app.dispatch.ComposeRuntime;
import app.state3.MutableStateHolder;
import androidx.navigation.NavigatorState;
import app.style.StylePolicy;

public final class ToolbarContent implements Function2 {
    public final int kind;
    /**
     * Holds the screen state for kind 0 and the second Function0 for kind 1.
     */
    public final Object state;
    /**
     * Holds the StylePolicy for kind 0 and the NavigatorState for kind 1.
     */
    public final Object navigator;
    /**
     * Holds the MutableStateHolder for kind 0 and the fifth constructor argument, a Function0, for
     * kind 1.
     */
    public final Object settings;
    public final Function0 onBack;
    public final Function1 onSelect;
    /**
     * Holds the Set for kind 0 and the last Function0 for kind 1.
     */
    public final Object blockedWords;

    /**
     * The trailing int is ignored, and kind is always 0.
     */
    public ToolbarContent(AiGenerationScreenState aiGenerationScreenState, StylePolicy stylePolicy, MutableStateHolder mutableStateHolder, Function0 function0, Function1 function1, Set set, int i) {
        this.kind = 0;
        this.state = aiGenerationScreenState;
        this.navigator = stylePolicy;
        this.settings = mutableStateHolder;
        this.onBack = function0;
        this.onSelect = function1;
        this.blockedWords = set;
    }

    /**
     * The trailing int is ignored, and kind is always 1; invoke passes the arguments back in this
     * constructor's order.
     */
    public ToolbarContent(Function0 function0, Function0 function02, NavigatorState navigatorState, Function1 function1, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.onBack = function0;
        this.state = function02;
        this.navigator = navigatorState;
        this.onSelect = function1;
        this.settings = function03;
        this.blockedWords = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AiGenerationScreenState aiGenerationScreenState = (AiGenerationScreenState) this.state;
                StylePolicy stylePolicy = (StylePolicy) this.navigator;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.settings;
                Set set = (Set) this.blockedWords;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).getClass();
                // Kind 0 computes its flags from 9, while kind 1 uses 1.
                int i = ComposeRuntime.adjustChangedFlags(9);
                com.bumptech.glide.c_2.a(aiGenerationScreenState, stylePolicy, mutableStateHolder, this.onBack, this.onSelect, set, composer, i);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.state;
                NavigatorState navigatorState = (NavigatorState) this.navigator;
                Function0 function02 = (Function0) this.settings;
                Function0 function03 = (Function0) this.blockedWords;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).getClass();
                int i2 = ComposeRuntime.adjustChangedFlags(1);
                UiComponents.IntensityEditor(this.onBack, function0, navigatorState, this.onSelect, function02, function03, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
