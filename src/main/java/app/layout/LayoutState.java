/*
 * Interval content built for a fixed item count. The constructor stores the measure and place
 * functions and writes one segment of itemCount entries into a new Payload. That segment is backed
 * by a KeyedContent whose key is placeBlock and whose content is measureBlock. getState returns
 * that Payload.
 */
package app.layout;

import app.media.parse.IntervalContent;
import app.media.parse.Payload;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LayoutState extends IntervalContent {
    public final Function4 measureBlock;
    public final Function1 placeBlock;
    public final Payload stateHolder;

    public LayoutState(Function4 measureBlock, Function1 placeBlock, int itemCount) {
        this.measureBlock = measureBlock;
        this.placeBlock = placeBlock;
        Payload payload = new Payload((byte) 0, 0);
        payload.writeSegment(itemCount, new KeyedContent(placeBlock, measureBlock));
        this.stateHolder = payload;
    }

    @Override // app.media.parse.IntervalContent
    public final Payload getState() {
        return this.stateHolder;
    }
}
