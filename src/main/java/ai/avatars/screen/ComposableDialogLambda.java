/*
 * Composable Function2 that, unless its group can be skipped, builds two no-argument actions from
 * one onClick. It passes them, with the visible and enabled flags, to a single static call.
 */
package ai.avatars.screen;

import com.google.android.gms.internal.measurement.C1_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.ui.util.MiscUtils;

public final class ComposableDialogLambda implements Function2 {
    public final Function1 onClick;
    public final boolean visible;
    public final boolean enabled;

    public ComposableDialogLambda(Function1 onClick, boolean visible, boolean enabled) {
        this.onClick = onClick;
        this.visible = visible;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer p1 = (Composer) object;
        int composer = ((Number) object2).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if ((composer & 0x3) == 2 && p1.getSkipping()) {
            // Reached only when the low two bits equal 2. For example, changed 6 gives 6 & 3 = 2
            // and may skip, while 3 or 0 always runs the else branch.
            p1.skipToGroupEnd();
        } else {
            ModuleDescriptor descriptor = ModuleDescriptor.INSTANCE;
            // Both actions wrap the same onClick and differ only in the descriptor instance given
            // with it.
            Function0 clickAction = MiscUtils.wrapWithParam(onClick, descriptor);
            Function0 cancelAction = MiscUtils.wrapWithParam(onClick, CancelDescriptor.INSTANCE);
            // cancelAction is passed before clickAction, so swapping them changes which descriptor
            // reaches each slot of the call.
            C1_2.k(2131951654, false, visible, enabled, cancelAction, clickAction, p1, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
