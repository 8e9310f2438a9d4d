package app.welratro;

import app.avatar.preview.WelraTroPreviewState;
import app.tls.MediaTypes;
import androidx.compose.runtime.Composer;
import W.b_2;
import app.compose.core.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that renders MediaTypes.PresetPreview with the stored modifier, preview state and
 * change callback when called with a Composer and an Integer. Both branches are identical, so
 * variant does not change the result.
 */
public final class PresetRunner implements Function2 {
    public final int variant;

    public final p_2 modifier;

    public final WelraTroPreviewState preview;

    public final Function1 onChange;

    /**
     * Only i2 is stored, as variant; i plays no part in rendering.
     */
    public PresetRunner(p_2 modifier, WelraTroPreviewState welraTroPreviewState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.preview = welraTroPreviewState;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MediaTypes.PresetPreview(this.modifier, this.preview, this.onChange, composer, b_2.E(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MediaTypes.PresetPreview(this.modifier, this.preview, this.onChange, composer2, b_2.E(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
