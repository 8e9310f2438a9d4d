/*
 * Captures the arguments of ToolsHeader.ToolList and replays the call as a Function2 taking a
 * Composer and an Integer, returning Unit.
 */
package app.bottombar;

import androidx.compose.runtime.Composer;

import common.ImmutableHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContentFunction implements Function2 {
    public final boolean isEnabled;
    public final ImmutableHolder holder;
    public final boolean isLoading;
    public final Function1 onResult;

    /**
     * The trailing changed int is not stored, so each run passes the flags from W.b_2.E(1).
     */
    public PanelContentFunction(boolean isEnabled, ImmutableHolder holder, boolean isLoading, Function1 onResult, int changed) {
        this.isEnabled = isEnabled;
        this.holder = holder;
        this.isLoading = isLoading;
        this.onResult = onResult;
    }

    /**
     * The cast checks only the type of the second argument, and its value never reaches ToolList.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = W.b_2.E(1);
        ImmutableHolder holder = this.holder;
        boolean isLoading = this.isLoading;
        Function1 onResult = this.onResult;
        ToolsHeader.ToolList(this.isEnabled, holder, isLoading, onResult, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
