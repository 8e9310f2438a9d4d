/*
 * Routes a tap on a MivoViaNavEntry to one of two destinations. The two branches order their steps
 * differently. Kind 0 navigates to "ai_video" first and writes the state afterwards. The other
 * branch writes the state first and then opens "save_ai_video_high_quality".
 */
package app.mivovia;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action whose kind picks the branch: 0 takes the first, any other value the default. Both
 * branches always clear mivoViaEnabled.
 */
public final class MivoViaToggleAction implements Function0 {
    public final int kind;
    public final MivoViaNavEntry controller;
    public final MutableState mivoViaEnabled;

    public MivoViaToggleAction(MivoViaNavEntry controller, MutableState mivoViaEnabled, int i) {
        this.kind = i;
        this.controller = controller;
        this.mivoViaEnabled = mivoViaEnabled;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                controller.navigate("ai_video");
                mivoViaEnabled.setValue(Boolean.valueOf(false));
                break;
            default:
                mivoViaEnabled.setValue(Boolean.valueOf(false));
                controller.navigate("save_ai_video_high_quality");
                break;
        }
        return Unit.INSTANCE;
    }
}
