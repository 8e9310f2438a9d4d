/*
 * Mutable offset wrapper in which Integer.MIN_VALUE marks an invalid location; toString appends
 * the offset to the default object string.
 */
package app.dispatch;

import camera.zoom.StringFormatter;

public final class SourceLocation {
    public int offset;
    public SourceLocation(int i) {
        this.offset = i;
    }

    public final boolean isValid() {
        return this.offset != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString()).append("{ location = ");
        return StringFormatter.appendAndBuild(this.offset, " }", builder);
    }
}
