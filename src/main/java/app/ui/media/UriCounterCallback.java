/*
 * Collects a flow into a captured int state in one of two ways. Variant 0 takes an Integer pair as
 * an inclusive range and keeps the state inside it. Any other variant counts emissions. Neither
 * branch suspends, and both return Unit at once.
 */
package app.ui.media;

import androidx.compose.runtime.MutableIntState;

import android.net.Uri;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class UriCounterCallback implements FlowCollector {

    /** Case identifier selecting which lambda branch to execute. */
    public final int variant;

    public final MutableIntState $videoDuration;

    public UriCounterCallback(int i, MutableIntState counterState) {
        this.variant = i;
        this.$videoDuration = counterState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.variant;
        switch (i) {
            case 0: {
                Pair pair = (Pair) obj;
                int start = ((Number) pair.component1()).intValue();
                int end = ((Number) pair.component2()).intValue();
                MutableIntState intState = this.$videoDuration;
                // With a range of 5 to 10, a current value of 12 becomes 5, and 7 stays. If start
                // exceeds end, every value is outside, so the state always becomes start.
                int current = intState.getValue();
                // Move back to the start when the current value lies outside the range.
                if (start > current || current > end) {
                    intState.setValue(start);
                }
                return Unit.INSTANCE;
            }
            default: {
                Uri uri = (Uri) obj;
                MutableIntState intState2 = this.$videoDuration;
                // Each emitted item adds exactly 1 to the state, whatever its value.
                intState2.setValue(intState2.getValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
