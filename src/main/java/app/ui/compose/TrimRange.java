/*
 * Immutable pair of start and end times with value equality: two instances are equal only when
 * both fields match, and hashCode mixes the same two fields so equal objects hash alike.
 */
package app.ui.compose;


import app.mvi.ComposableFunction;

public final class TrimRange implements ComposableFunction {
    public final long startMs;
    public final long endMs;

    public TrimRange(long startMs,long endMs) {
        this.startMs=startMs;
        this.endMs=endMs;
    }

    @Override
    public String toString() {
        StringBuilder startM=   new StringBuilder("TrimRangeChanged(startMs=").append(startMs).append(", endMs=");
        startM.append(endMs);
        startM.append(")");
        return startM.toString();
    }

    @Override
    public int hashCode() {
        // 31 times the start hash plus the end hash, wrapping on int overflow; startMs 0 and endMs
        // 1000 give 0 + 1000 = 1000.
        int startM=Long.hashCode(startMs)*31;
        return startM+Long.hashCode(endMs);
    }

    @Override
    public boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof TrimRange)) {
            return false;
        }
        else {
            TrimRange range= (TrimRange)other;
            if (startMs!=range.startMs) {
                return false;
            }
            else {
                return endMs==range.endMs;
            }
        }
    }
}
