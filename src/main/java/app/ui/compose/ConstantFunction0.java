/*
 * Turns a one-argument callback into a no-argument action by binding a fixed value picked by kind
 * when the object is built. Each invoke passes that value to the callback, discards whatever the
 * callback returns and yields Unit, so the same instance sends the same value every time.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.CoroutineIdle;
import app.generation.GenerationDone;
import app.generation.GenerationIdle;
import app.generation.GenerationStarted;
import app.progress.ProgressReady;
import app.drawing.DrawEnd;
import app.drawing.DrawStart;
import app.tasks.TaskFinished;
import app.tasks.TaskStarted;
import app.ui.editor.PanelStateNone;
import app.preload.PreloadDone;
import app.preview.SaveShownState;
import app.beforeafter.FilterAll;
import app.beforeafter.FilterNone;
import app.routes.RouteA;
import app.routes.RouteB;

public final class ConstantFunction0 implements Function0 {
    /**
     * Selects the constant: kinds 3, 10, 12, 15 and 21 send true, kinds 2, 11, 13, 14 and 20 send
     * false, and every other listed kind sends a singleton or a PanelStateNone value.
     */
    public final int kind;
    /**
     * Held by reference and called once per invoke; a null value here fails with
     * NullPointerException on the first invoke.
     */
    public final Function1 callback;

    @Override
    public Object invoke() {
        // Case order does not matter since the switch matches by value; kinds 7 and 8 both send
        // GenerationIdle, and any kind outside 0 to 29, for example 30 or -1, falls to the default
        // and sends FilterAll, the same as kind 29.
        switch (this.kind) {
        case 0: this.callback.invoke(ControlItem.instance);
            return Unit.INSTANCE;
        case 16: this.callback.invoke(DrawStart.instance);
            return Unit.INSTANCE;
        case 14: this.callback.invoke(false);
            return Unit.INSTANCE;
        case 10: this.callback.invoke(true);
            return Unit.INSTANCE;
        case 20: this.callback.invoke(false);
            return Unit.INSTANCE;
        case 15: this.callback.invoke(true);
            return Unit.INSTANCE;
        case 22: this.callback.invoke(PanelStateNone.collapsed);
            return Unit.INSTANCE;
        case 21: this.callback.invoke(true);
            return Unit.INSTANCE;
        case 19: this.callback.invoke(TaskFinished.instance);
            return Unit.INSTANCE;
        case 6 : this.callback.invoke(GenerationDone.instance);
            return Unit.INSTANCE;
        case 8 : this.callback.invoke(GenerationIdle.instance);
            return Unit.INSTANCE;
        case 5 : this.callback.invoke(GenerationStarted.instance);
            return Unit.INSTANCE;
        case 13: this.callback.invoke(false);
            return Unit.INSTANCE;
        case 3 : this.callback.invoke(true);
            return Unit.INSTANCE;
        case 27: this.callback.invoke(RouteB.instance);
            return Unit.INSTANCE;
        case 17: this.callback.invoke(DrawEnd.instance);
            return Unit.INSTANCE;
        case 12: this.callback.invoke(true);
            return Unit.INSTANCE;
        case 25: this.callback.invoke(SaveShownState.instance);
            return Unit.INSTANCE;
        case 11: this.callback.invoke(false);
            return Unit.INSTANCE;
        case 2 : this.callback.invoke(false);
            return Unit.INSTANCE;
        case 24: this.callback.invoke(PreloadDone.instance);
            return Unit.INSTANCE;
        case 4 : this.callback.invoke(CoroutineIdle.instance);
            return Unit.INSTANCE;
        case 9 : this.callback.invoke(ProgressReady.instance);
            return Unit.INSTANCE;
        case 7: this.callback.invoke(GenerationIdle.instance);
            return Unit.INSTANCE;
        case 29: this.callback.invoke(FilterAll.instance);
            return Unit.INSTANCE;
        case 26: this.callback.invoke(RouteA.instance);
            return Unit.INSTANCE;
        case 28: this.callback.invoke(FilterNone.instance);
            return Unit.INSTANCE;
        case 1 : this.callback.invoke( ControlItemAlt.instance);

            return Unit.INSTANCE;
        case 23: this.callback.invoke(PanelStateNone.expanded);
            return Unit.INSTANCE;
        case 18: this.callback.invoke( TaskStarted.instance);

            return Unit.INSTANCE;
        default: this.callback.invoke(FilterAll.instance);
                return Unit.INSTANCE;
    }
    }

    /**
     * kind is not range-checked here; an unlisted value only shows up at invoke time, through the
     * default branch.
     */
    public ConstantFunction0( int kind, Function1 callback) {
        this.kind=kind;
        this.callback=callback;
       }
}
