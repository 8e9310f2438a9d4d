/*
 * Replays ScreenHelpersKt.TitleBarWithBack with a captured int, a long and a Function0 when
 * Compose invokes it with a Composer.
 */
package app.ui2;

import app.beforeafter.ScreenHelpersKt;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FrameLambda implements Function2 {
    public final Function0 content;
    public final int frameIndex;
    public final long title;

    public FrameLambda(int i, long j, Function0 function0, int i2) {
        this.frameIndex = i;
        this.title = j;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();
        // The flag word is always the constant 1 passed through ComposeRuntime.updateChangedFlags,
        // so every replay sends the same flags.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(1);
        ScreenHelpersKt.TitleBarWithBack(this.frameIndex, this.title, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
