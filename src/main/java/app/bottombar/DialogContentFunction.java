/*
 * Captures the arguments of BottomBarUi.showBottomBar so the call can be run later as a Function2
 * taking a Composer and an Integer. invoke forwards the stored values unchanged and in constructor
 * order, then returns Unit.
 */
package app.bottombar;

import androidx.compose.runtime.Composer;

import app.player.PlayerState;
import app.tools.Tool;
import app.ui.misc.ObjectHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentFunction implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final ObjectHolder primary;
    public final ObjectHolder secondary;
    public final PlayerState playerState;
    public final boolean isPlaying;
    public final ObjectHolder tertiary;
    public final Tool tool;
    /**
     * Handed on to showBottomBar as is and never called here.
     */
    public final Function1 onResult;

    /**
     * The trailing changed int is not stored, so each run passes the flags from W.b_2.E(1)
     * instead.
     */
    public DialogContentFunction(boolean isEnabled, boolean isVisible, boolean isLoading, ObjectHolder primary, ObjectHolder secondary, PlayerState playerState, boolean isPlaying, ObjectHolder tertiary, Tool tool, Function1 onResult, int changed) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.primary = primary;
        this.secondary = secondary;
        this.playerState = playerState;
        this.isPlaying = isPlaying;
        this.tertiary = tertiary;
        this.tool = tool;
        this.onResult = onResult;
    }

    /**
     * The second argument is only cast and its value is otherwise unused. A non-Integer throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = W.b_2.E(1);
        ObjectHolder primary = this.primary;
        ObjectHolder secondary = this.secondary;
        ObjectHolder tertiary = this.tertiary;
        Tool tool = this.tool;
        Function1 onResult = this.onResult;
        BottomBarUi.showBottomBar(this.isEnabled, this.isVisible, this.isLoading, primary, secondary, this.playerState, this.isPlaying, tertiary, tool, onResult, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
