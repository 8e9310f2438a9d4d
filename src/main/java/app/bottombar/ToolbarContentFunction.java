/*
 * Captures the arguments of BottomBarUi.showSettingsItem, including a flags int, and replays the
 * call as a Function2 taking a Composer and an Integer, returning Unit.
 */
package app.bottombar;

import androidx.compose.runtime.Composer;

import app.player.PlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentFunction implements Function2 {
    public final C.c0_2 padding;
    public final boolean isVisible;
    public final p0.e_2 start;
    public final p0.e_2 end;
    public final PlayerState playerState;
    public final boolean isCompact;
    public final Function1 onClick;
    /**
     * Kept from the constructor and ORed with 1 on every run before W.b_2.E. For example, 6
     * becomes 7, while 1 and 7 stay as they are.
     */
    public final int flags;

    public ToolbarContentFunction(C.c0_2 padding, boolean isVisible, p0.e_2 start, p0.e_2 end, PlayerState playerState, boolean isCompact, Function1 onClick, int flags) {
        this.padding = padding;
        this.isVisible = isVisible;
        this.start = start;
        this.end = end;
        this.playerState = playerState;
        this.isCompact = isCompact;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The second argument is cast to Integer but its value is not used; only the stored flags
     * shape changedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = W.b_2.E(this.flags | 1);
        p0.e_2 start = this.start;
        boolean isCompact = this.isCompact;
        Function1 onClick = this.onClick;
        BottomBarUi.showSettingsItem(this.padding, this.isVisible, start, this.end, this.playerState, isCompact, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
