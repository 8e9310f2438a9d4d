/*
 * Text modifier node that requires a selection controller. It hands all text parameters to a p_2
 * delegate, passes that delegate to P0, and forwards N, p and the four intrinsic-size methods to
 * it. I() writes the draw scope into the controller's SelectionState as new coordinates, keeping
 * the layout state. It then clears the a flag of the controller's b container and calls that
 * container's e callback with the controller's a value. E0() always returns false.
 */
package text.selection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import m4.u0_2;
import m4.w0_2;
import m4.x0_2;
import o4.e1_2;
import o4.i0;
import o4.k;
import o4.n_2;
import o4.o0_2;
import o4.o_2;
import o4.w_2;
import text.selection.i_2;
import text.selection.p_2;
import app.work2.a1_2;
import app.work2.d0_2;
import v3.s_2;
import app.text.a_2;
import z4.p0;

public final class SelectionStaticText
        extends k
        implements w_2, n_2, o_2 {

    public i_2 selectionController;
    public final p_2 delegate;

    public SelectionStaticText(
            z4.g_2 colorValue,
            p0 textStyle,
            d5.i_2 fontFamilyResolver,
            Function1 onTextLayout,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders,
            Function1 onPlaceholderLayout,
            i_2 selectionController,
            s_2 overrideColor) {

        this.selectionController = selectionController;

        p_2 delegate = new p_2(
                colorValue,
                textStyle,
                fontFamilyResolver,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                placeholders,
                onPlaceholderLayout,
                selectionController,
                overrideColor,
                null
        );

        // P0 is called with the delegate before the null check below, so even a constructor call
        // that ends in the exception has already built the delegate and passed it on.
        P0(delegate);
        this.delegate = delegate;

        if (this.selectionController == null) {
            a_2.b("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
            throw new hn.i_2(0);
        }
    }

    @Override
    public void I(e1_2 drawScope) {
        i_2 controller = this.selectionController;
        if (controller != null) {
            // Flags 2 keeps layoutState and replaces coordinates with drawScope, so layout data
            // already stored stays intact.
            controller.d = SelectionState.copy(controller.d, drawScope, null, 2);

            a1_2 selectionContainer = controller.b;
            long dragStart = controller.a;

            // Cleared before the callback fires, so the callback observes the flag as false.
            selectionContainer.a = false;

            d0_2 registeredCallback = selectionContainer.e;
            if (registeredCallback != null) {
                registeredCallback.invoke(dragStart);
            }
        }
    }

    @Override
    public void N(i0 node) {
        delegate.N(node);
    }

    @Override
    public w0_2 p(x0_2 scope, u0_2 measurable, long constraints) {
        return delegate.p(scope, measurable, constraints);
    }

    @Override
    public boolean E0() {
        return false;
    }

    @Override
    public int S(o0_2 scope, u0_2 measurable, int width) {
        return delegate.S(scope, measurable, width);
    }

    @Override
    public int A0(o0_2 scope, u0_2 measurable, int height) {
        return delegate.A0(scope, measurable, height);
    }

    @Override
    public int C(o0_2 scope, u0_2 measurable, int width) {
        return delegate.C(scope, measurable, width);
    }

    @Override
    public int n(o0_2 scope, u0_2 measurable, int height) {
        return delegate.n(scope, measurable, height);
    }
}
