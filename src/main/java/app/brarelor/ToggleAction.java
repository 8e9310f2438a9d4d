/*
 * Sets dialogState to false and calls navigateFromAiImage, with kind choosing both the route and
 * the order. Kind 0 navigates with "ai_generation" first and then clears the state. Any other kind
 * clears the state first and then navigates with "save_ai_avatars_high_quality".
 */
package app.brarelor;

import androidx.compose.runtime.MutableState;

import app.coroutines.EntryComposableProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final MutableState dialogState;
    public final EntryComposableProvider provider;

    public ToggleAction(EntryComposableProvider provider, MutableState dialogState, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.provider.navigateFromAiImage("ai_generation");
                Boolean value = Boolean.FALSE;
                this.dialogState.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                this.dialogState.setValue(Boolean.FALSE);
                this.provider.navigateFromAiImage("save_ai_avatars_high_quality");
                return Unit.INSTANCE;
            }
        }
    }
}
