/*
 * Composable callback with two shapes, chosen by constructor: one captures the progress-dialog
 * inputs and sets caseIndex 0, the other captures the anchors-layout inputs and sets 1. invoke
 * receives the Composer and a changed-flags Integer, then renders again by calling
 * AnalyticsKt.showProgressDialog or AnchorsLayout.place with the captured values. first through
 * fourth hold different types in each case, so each branch casts them back to what its constructor
 * stored.
 */
package app.saved;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.ProgressInfo;
import app.state3.ResultBox;

import anchors.AnchorsLayout;

import app.shared.AnalyticsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.BooleanStateBox;

import app.presets.PresetRepository;

public final class ContentActionLambda implements Function2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final boolean visible;
    public final Object fourth;
    /**
     * In case 0 this is passed to showProgressDialog as an ordinary argument; in case 1 it is the
     * changed mask given to updateChangedFlags.
     */
    public final int flags;

    /**
     * Case 1 constructor: i becomes flags, which invoke later ORs with 1.
     */
    public ContentActionLambda(BooleanStateBox booleanStateBox, ComposableLambda composableLambda, PresetRepository presetRepository, boolean z, boolean z2, ComposableLambda composableLambda2, int i) {
        this.caseIndex = 1;
        this.first = booleanStateBox;
        this.second = composableLambda;
        this.third = presetRepository;
        this.enabled = z;
        this.visible = z2;
        this.fourth = composableLambda2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ResultBox resultBox = (ResultBox) this.first;
                ProgressInfo progressInfo = (ProgressInfo) this.second;
                Function0 function0 = (Function0) this.third;
                Function1 function1 = (Function1) this.fourth;
                ((Integer) obj2).intValue();
                // Case 0 derives its changed flags from the constant 1 alone.
                int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AnalyticsKt.showProgressDialog(resultBox, this.enabled, this.flags, this.visible, progressInfo, function0, function1, (Composer2) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                BooleanStateBox booleanStateBox = (BooleanStateBox) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                PresetRepository presetRepository = (PresetRepository) this.third;
                ComposableLambda composableLambda2 = (ComposableLambda) this.fourth;
                ((Integer) obj2).intValue();
                // Bit 1 is ORed into the captured mask; for example, flags 4 gives
                // updateChangedFlags(5).
                int iUpdateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                AnchorsLayout.place(booleanStateBox, composableLambda, presetRepository, this.enabled, this.visible, composableLambda2, (Composer2) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Case 0 constructor: the parameter order differs from the field order, with i going to flags,
     * z2 to visible, and progressInfo, function0 and function1 to second, third and fourth.
     */
    public ContentActionLambda(ResultBox resultBox, boolean z, int i, boolean z2, ProgressInfo progressInfo, Function0 function0, Function1 function1, int i2) {
        this.caseIndex = 0;
        this.first = resultBox;
        this.enabled = z;
        this.flags = i;
        this.visible = z2;
        this.second = progressInfo;
        this.third = function0;
        this.fourth = function1;
    }
}
