/*
 * Renders one of three composables with the same stored arguments, chosen by kind when Compose
 * calls invoke: 0 gives UiHelpers.TrimmerHeader, 1 gives ActionButtons.render, and any other value
 * gives UiComponents.SelectionToolbar.
 */
package app.ui.compose;

import app.dispatch.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.util.UiHelpers;
import app.beforeafter.UiComponents;
import app.actions.ActionButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionFunction2 implements Function2 {
    public final int kind;
    public final Function0 onStart;
    public final Function0 onEnd;
public final Modifier state;

    /**
     * Sets kind to 0 whatever i holds, so instances built here always draw TrimmerHeader; the
     * argument order also differs from the other constructor, which takes state first.
     */
    public ActionFunction2(Function0 onStart,Function0 onEnd,Modifier state,int i) {
        kind=0;
        this.onStart =onStart;
        this.onEnd =onEnd;
        this.state=state;
       }

    /**
     * The first argument must be a Composer or the cast throws ClassCastException; the second
     * argument is not read.
     */
    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer= (Composer)composerObj;
        switch (this.kind) {
        case 0: UiHelpers.TrimmerHeader(l_2.M(1),composer,this.onStart,onEnd,state);

         return Unit.INSTANCE;
        case 1:
            ActionButtons.render(l_2.M(1),composer,this.onStart,onEnd,state);

            return Unit.INSTANCE;
        default:
            UiComponents.SelectionToolbar(l_2.M(1),composer,this.onStart,onEnd,state);


            return Unit.INSTANCE;
    }
    }

    public ActionFunction2(Modifier state,Function0 onStart, Function0 onEnd,                     int i,  int kind) {
        this.kind=kind;
        this.state=state;
        this.onStart =onStart;
        this.onEnd=onEnd;
    }
}
