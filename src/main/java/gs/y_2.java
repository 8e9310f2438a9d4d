/*
 * Applies the wrapped handler e to each element of a value, with kind choosing the container. Kind
 * 0 treats the value as an Iterable; any other kind treats it as an array read through
 * java.lang.reflect.Array, which also accepts primitive arrays and boxes their elements. A null
 * value adds nothing. For example, kind 1 with int[]{4, 5} calls e.a with 4 and then with 5 on the
 * same builder.
 */
package gs;

import java.lang.reflect.Array;

public final class y_2 extends w0_2 {
    public final w0_2 e;
    public final int d;

    public y_2(w0_2 handler, int kind) {
        super();
        this.d = kind;
        this.e = handler;
    }

    @Override
    public final void a(l0_2 builder, Object value) {
        w0_2 handler;
        Object item;
        switch (this.d) {
            case 0: {
                Iterable iterable = (Iterable) value;
                if (iterable == null) return;
                for (Object element : iterable) {
                    item = element;
                    handler = this.e;
                    handler.a(builder, item);
                }
                return;
            }
            default: {
                if (value == null) return;
                int length = Array.getLength(value);
                int index = 0;
                while (true) {
                    if (index >= length) return;
                    item = Array.get(value, index);
                    handler = this.e;
                    handler.a(builder, item);
                    index = index + 1;
                }
            }
        }
    }
}
