/*
 * A one-argument callback that ZoomPointerHandler passes as the fourth argument of y.s1_2.d. On
 * each call it builds the scaled content size from scaleState and contentSize. It then unpacks
 * both axes of the incoming position, the current offset, that scaled size and containerSize, and
 * it returns Unit.
 */
package app.player;

import app.ui.util.MiscUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetDecayAction implements Function1 {
    public final long contentSize;
    public final long containerSize;
    public final W.c0_2 scaleState;
    public final W.X_2 offsetState;

    public OffsetDecayAction(long contentSize, long containerSize, W.c0_2 scaleState, W.X_2 offsetState) {
        this.contentSize = contentSize;
        this.containerSize = containerSize;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        o0.b_2 position = (o0.b_2) obj;
        long contentSize = this.contentSize;
        float contentWidth = Float.intBitsToFloat((int) (contentSize >> 32));
        W.c0_2 scaleState = this.scaleState;
        float scaledWidth = scaleState.f() * contentWidth;
        float contentHeight = Float.intBitsToFloat((int) (contentSize & 0xffffffffL));
        float scaledHeight = scaleState.f() * contentHeight;
        long scaledWidthBits = Float.floatToRawIntBits(scaledWidth);
        // Width goes into the high 32 bits and height into the low 32 bits, and the mask stops the
        // height's sign bits from spilling into the width half.
        long scaledSize = Float.floatToRawIntBits(scaledHeight) & 0xffffffffL | scaledWidthBits << 32;
        // The values are read but no state is changed.
        Float.intBitsToFloat((int) (position.a >> 32));
        W.X_2 offsetState = this.offsetState;
        // The X axis offset is read through MiscUtils.getOffsetValue, while the Y axis read below
        // calls offsetState.getValue() directly.
        Float.intBitsToFloat((int) (MiscUtils.getOffsetValue(offsetState) >> 32));
        Float.intBitsToFloat((int) (scaledSize >> 32));
        long containerSize = this.containerSize;
        Float.intBitsToFloat((int) (containerSize >> 32));
        Float.intBitsToFloat((int) (position.a & 0xffffffffL));
        Float.intBitsToFloat((int) (((o0.b_2) offsetState.getValue()).a & 0xffffffffL));
        Float.intBitsToFloat((int) (scaledSize & 0xffffffffL));
        Float.intBitsToFloat((int) (containerSize & 0xffffffffL));
        return Unit.INSTANCE;
    }
}
