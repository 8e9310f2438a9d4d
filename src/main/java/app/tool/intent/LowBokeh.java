/*
 * Singleton bokeh level labelled Low, holding the level 0.5f that getBokehFactor returns; its mode
 * is BokehEntry, and every LowBokeh equals every other with one constant hash.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class LowBokeh extends BokehBase {

    public static final LowBokeh INSTANCE = new LowBokeh(R.drawable.tool_bokeh_low, R.string.bokeh_tool_low, Float.valueOf(0.5f));

    public LowBokeh(int i, int i2, Float f) {
        super(i, i2, f);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LowBokeh);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 459553656;
    }

    public String toString() {
        return "Low";
    }
}
