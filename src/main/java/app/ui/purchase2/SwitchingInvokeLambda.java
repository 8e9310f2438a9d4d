/*
 * Holds one of three composable calls in a single two-argument function class, picked by a mode
 * that each constructor fixes. Mode 0 calls PurchaseComposables.textRow, mode 1
 * ComposeLayouts.caption and mode 2 PresetControlsKt.pet. The value, content and action fields are
 * shared across modes with different types, and invoke casts them back in the branch for the
 * stored mode. Every branch casts the first argument to a Composer and requires the second to be
 * an Integer.
 */
package app.ui.purchase2;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.ui.ComposeLayouts;
import app.dispatch.BooleanState;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposeRuntime;
import app.encoding.PurchaseComposables;
import androidx.compose.ui.Modifier;
import app.preset.PresetRepository;
import anchors.PresetControlsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingInvokeLambda implements Function2 {
    /**
     * Only 0, 1 or 2 come from the constructors; any other value would reach the pet branch.
     */
    public final int mode;
    public final Object value;
    public final Object content;
    public final boolean enabled;
    public final Function action;
    /**
     * In modes 0 and 2 this goes to ComposeRuntime.accessor with bit 1 set; in mode 1 it is passed
     * unchanged as a separate last argument.
     */
    public final int changedFlags;

    public SwitchingInvokeLambda(String value, Modifier2 content, boolean enabled, Function1 action, int flags) {
        this.mode = 0;
        this.value = value;
        this.content = content;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = flags;
    }

    public SwitchingInvokeLambda(Function0 value, Modifier2 content, boolean enabled, ComposableLambda action,
            int unusedFlags, int flags) {
        this.mode = 1;
        this.value = value;
        this.content = content;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = flags;
    }

    /**
     * Builds mode 2: the repository goes in value and the BooleanState in content, which invoke
     * reads back as presets and selectedPresetState.
     */
    public SwitchingInvokeLambda(boolean enabled, PresetRepository value, BooleanState content,
            ComposableLambda action, int flags) {
        this.mode = 2;
        this.enabled = enabled;
        this.value = value;
        this.content = content;
        this.action = action;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0: {
                String text = (String) this.value;
                Modifier2 modifier = (Modifier2) this.content;
                Function1 onClick = (Function1) this.action;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                PurchaseComposables.textRow(text, modifier, this.enabled, onClick, composer,
                        ComposeRuntime.accessor(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 modifier2 = (Function0) this.value;
                Modifier2 content = (Modifier2) this.content;
                ComposableLambda callback = (ComposableLambda) this.action;
                Composer composer2 = (Composer) o;
                ((Integer) o1).getClass();
                // Mode 1 uses the fixed ComposeRuntime.accessor(24577) and hands changedFlags
                // through as the final argument without setting bit 1.
                ComposeLayouts.caption(modifier2, content, this.enabled, callback, composer2,
                        ComposeRuntime.accessor(24577), this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                PresetRepository presets = (PresetRepository) this.value;
                BooleanState selectedPresetState = (BooleanState) this.content;
                ComposableLambda callback = (ComposableLambda) this.action;
                Composer composer3 = (Composer) o;
                ((Integer) o1).getClass();
                PresetControlsKt.pet(this.enabled, presets, selectedPresetState, callback, composer3,
                        ComposeRuntime.accessor(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
