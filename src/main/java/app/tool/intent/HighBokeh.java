/*
 * Singleton bokeh level labelled High, holding the level 0.2f that getBokehFactor returns; its
 * mode is BokehEntry, and every HighBokeh equals every other with one constant hash.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class HighBokeh extends BokehBase {

    public static final HighBokeh INSTANCE = new HighBokeh(R.drawable.tool_bokeh_high, R.string.bokeh_tool_high, Float.valueOf(0.2f));

    public HighBokeh(int i, int i2, Float f) {
        super(i, i2, f);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HighBokeh);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1361136126;
    }

    public String toString() {
        return "High";
    }
}
