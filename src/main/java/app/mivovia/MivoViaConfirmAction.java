/*
 * Handles a tap using a MivoViaNavEntry and two Boolean states. Kind 0 shows a message through the
 * controller's toaster when mivoViaEnabled is false, then sets confirmed. Any other kind clears
 * mivoViaEnabled, sets confirmed and navigates to "ai_video".
 */
package app.mivovia;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MivoViaConfirmAction implements Function0<Unit> {
    public final int kind;
    public final MivoViaNavEntry controller;
    public final MutableState mivoViaEnabled;
    public final MutableState confirmed;

    public MivoViaConfirmAction(MivoViaNavEntry controller, MutableState mivoViaEnabled, MutableState confirmed, int i) {
        this.kind = i;
        this.controller = controller;
        this.mivoViaEnabled = mivoViaEnabled;
        this.confirmed = confirmed;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                if (!((Boolean) mivoViaEnabled.getValue()).booleanValue()) {
                    controller.getToaster().show(2131951668);
                }
                // confirmed is set to true whether or not the message was shown.
                confirmed.setValue(Boolean.valueOf(true));
                break;
            default:
                mivoViaEnabled.setValue(Boolean.valueOf(false));
                confirmed.setValue(Boolean.valueOf(true));
                // Navigation comes last, after both state writes.
                controller.navigate("ai_video");
                break;
        }
        return Unit.INSTANCE;
    }
}
