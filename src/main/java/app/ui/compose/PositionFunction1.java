/*
 * Callback that takes a packed l_2 value and hands its upper half, as an int, to setter.i; kind is
 * stored but every branch does the same thing.
 */
package app.ui.compose;

import app.dispatch.q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.density.l_2;

public final class PositionFunction1 implements Function1 {
    public final int kind;
    public final q1_2 setter;

    // Every case stores the upper 32 bits of the packed value.
    @Override
    public Object invoke(Object offset) {

        switch (this.kind){
        case 0:
            // Example: a of 0x0000000A00000014 shifts to 10; the shift keeps the sign, so an upper
            // half of 0xFFFFFFFF yields -1, and the low 32 bits are dropped.
            setter.i(
                    (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        case 1: setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        case 4: setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        case 5: setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        case 3: setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        case 2: setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
        default:
            setter.i( (int) (((l_2) offset).a >> 32));

            return Unit.INSTANCE;
    }
    }

    public PositionFunction1(q1_2 setter, int kind) {
        super();
        this.kind=kind;
        this.setter=setter;
    }
}
