/*
 * A pointer input handler that passes four callbacks to h0_2.f: a ValueAction around onTap, two
 * ActionInvoker objects of kinds 19 and 20 sharing callback, and a SliderHandler with value and
 * onChanged.
 */
package app.ui.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.composed.ActionInvoker;
import app.camera.ValueAction;
import app.ui.gallery.SliderHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.gesture.h0_2;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final Function0 onTap;
    public final Function0 callback;
    public final float value;
    public final Function1 onChanged;

    public TapGestureHandler(Function0 onTap, Function0 callback, float value, Function1 onChanged) {
        this.onTap = onTap;
        this.callback = callback;
        this.value = value;
        this.onChanged = onChanged;
    }

    @Override
    public Object invoke(i4.y_2 pointerInputScope, kn.a_2 continuation) {
        Function0 function0 = this.callback;
        Object obj = h0_2.f(pointerInputScope, new ValueAction(1, this.onTap), new ActionInvoker(19, function0), new ActionInvoker(20, function0), new SliderHandler(this.value, this.onChanged), continuation);
        // Hands the suspension marker back unchanged so the caller can resume later; any other
        // result becomes Unit.
        return obj == ln.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
