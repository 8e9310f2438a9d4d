/*
 * Function2 that captures eight preset-preview values and, each time it is invoked, forwards all
 * of them with the Composer to one static call. Unlike PresetItemLambda it does no skip check. The
 * changed value it passes always comes from ComposeUtils.updateChangedFlags(1).
 */
package ai.avatars.screen;

import com.google.android.gms.internal.measurement.W1_2;

import compose.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import common.ImmutableHolder;

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel;

public final class PresetPreviewLambda implements Function2 {
    public final ImmutableHolder leftState;
    public final ImmutableHolder rightState;
    public final boolean expanded;
    public final ImmutableHolder selection;
    public final AiPresetModel preset;
    public final boolean enabled;
    public final boolean darkMode;
    public final Function1 onChange;

    public PresetPreviewLambda(ImmutableHolder leftState, ImmutableHolder rightState, boolean expanded, ImmutableHolder selection, AiPresetModel preset, boolean enabled, boolean darkMode, Function1 onChange, int changed) {
        // Fields keep constructor order, which matches the argument order of the call in invoke,
        // so reordering either one changes what the call receives.
        this.leftState = leftState;
        this.rightState = rightState;
        this.expanded = expanded;
        this.selection = selection;
        this.preset = preset;
        this.enabled = enabled;
        this.darkMode = darkMode;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposeUtils.updateChangedFlags(1);
        W1_2.c(leftState, rightState, expanded, selection, preset, enabled, darkMode, onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
