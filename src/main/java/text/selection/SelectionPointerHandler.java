/*
 * Runs text-selection pointer input by passing the pointer scope, modifier and drag detector to
 * x0_2.n. If that call suspends, the COROUTINE_SUSPENDED marker is returned so the caller is
 * resumed later; otherwise Unit.a is returned.
 */
package text.selection;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import i4.y_2;

import kotlin.Unit;

import app.home.loader.c2_2;

import app.work2.x0_2;

public final class SelectionPointerHandler implements PointerInputEventHandler {

    public final c2_2 modifier;
    public final SelectionDragDetector dragDetector;

    public SelectionPointerHandler(c2_2 modifier, SelectionDragDetector dragDetector) {
        this.modifier = modifier;
        this.dragDetector = dragDetector;
    }

    @Override
    public Object invoke(y_2 pointerScope, kn.a_2 continuation) {
        Object result = x0_2.n(pointerScope, this.modifier, this.dragDetector, continuation);
        return result == ln.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
