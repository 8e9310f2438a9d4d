/*
 * Singleton bokeh level labelled Medium, holding the level 0.4f that getBokehFactor returns; its
 * mode is BokehEntry, and every MediumBokeh equals every other with one constant hash.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class MediumBokeh extends BokehBase {

    public static final MediumBokeh INSTANCE = new MediumBokeh(R.drawable.tool_bokeh_medium, R.string.bokeh_tool_medium, Float.valueOf(0.4f));

    public MediumBokeh(int i, int i2, Float f) {
        super(i, i2, f);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MediumBokeh);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1773841199;
    }

    public String toString() {
        return "Medium";
    }
}
