/*
 * Replays one of two composables with the stored Modifier and DeferredAction: classId 0 calls
 * c_2.b, and any other id calls ShareSheet.ShareIconButton. Each branch passes a fixed value
 * through updateChangedFlags, 7 for c_2.b and 1 for the share button, instead of a stored changed
 * value.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import app.render.DeferredAction;
import app.share.ShareSheet;
import com.bumptech.glide.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SwitchingContentLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final DeferredAction deferredAction;

    public SwitchingContentLambda(Modifier modifier, DeferredAction deferredAction, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
        this.deferredAction = deferredAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Modifier modifier = this.modifier;
        DeferredAction deferredAction = this.deferredAction;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                c_2.b(modifier, deferredAction, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Every classId other than 0 takes this branch.
            default:
                ShareSheet.ShareIconButton(modifier, deferredAction, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
