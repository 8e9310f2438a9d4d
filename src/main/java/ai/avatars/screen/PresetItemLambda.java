/*
 * Composable Function2 that, unless its group can be skipped, forwards the captured selection
 * holder, preset, selected flag and onClick to one static call, together with the Composer and a
 * changed value of 0.
 */
package ai.avatars.screen;

import com.google.android.gms.internal.measurement.w1_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.ImmutableHolder;

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;

public final class PresetItemLambda implements Function2 {
    public final ImmutableHolder selection;
    public final AiPresetModel preset;
    public final boolean selected;
    public final Function1 onClick;

    public PresetItemLambda(ImmutableHolder selection, AiPresetModel preset, boolean enabled, Function1 onSelect) {
        this.selection = selection;
        this.preset = preset;
        // The enabled argument is stored in selected, and that value is what reaches the call in
        // invoke.
        this.selected = enabled;
        this.onClick = onSelect;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer p1 = (Composer) object;
        int composer = ((Number) object2).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if ((composer & 0x3) == 2 && p1.getSkipping()) {
            // Changed values of 2 or 6 give 2 after masking with 3 and can skip here, while 0, 1
            // or 3 always forward.
            p1.skipToGroupEnd();
        } else {
            w1_2.c(selection, preset, selected, onClick, p1, 0);
        }
        return Unit.INSTANCE;
    }
}
