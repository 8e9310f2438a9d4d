/*
 * Singleton bokeh level labelled Super, holding the level 0.1f that getBokehFactor returns; its
 * mode is BokehEntry, and every SuperBokeh equals every other with one constant hash.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class SuperBokeh extends BokehBase {

    public static final SuperBokeh INSTANCE = new SuperBokeh(R.drawable.tool_bokeh_super, R.string.bokeh_tool_super, Float.valueOf(0.1f));

    public SuperBokeh(int i, int i2, Float f) {
        super(i, i2, f);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuperBokeh);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -743928161;
    }

    public String toString() {
        return "Super";
    }
}
