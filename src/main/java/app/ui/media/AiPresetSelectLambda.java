/*
 * Replays one of two composable calls with the captured preset and apply callback, as a Function2
 * that takes a Composer and an int. The variant field picks the target: 0 goes to
 * AiPreset.renderAiPreset, and every other value goes to u1_2.c. Both targets get the same two
 * captured values, the Composer and flags computed from 1.
 */
package app.ui.media;

import com.google.android.gms.internal.measurement.u1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import presets.AiPreset;

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;

import androidx.compose.runtime.Composer;

public final class AiPresetSelectLambda implements Function2 {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final AiPresetModel $aiPreset;
    public final Function1 $onApply;

    public AiPresetSelectLambda(AiPresetModel aiPreset, Function1 onApply, int i, int i2) {
        this.variant = i2;
        this.$aiPreset = aiPreset;
        this.$onApply = onApply;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Any variant other than 0, negatives included, takes the default branch.
        switch (i) {
            case 0: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                AiPreset.renderAiPreset(this.$aiPreset, this.$onApply, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = runtime.ComposeUtils.updateChangedFlags(1);
                u1_2.c(this.$aiPreset, this.$onApply, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
