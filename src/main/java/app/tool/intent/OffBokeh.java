/*
 * Singleton bokeh level labelled Off with a null level, so getBokehFactor returns null; its mode
 * is still BokehEntry, and equality depends on the class.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class OffBokeh extends BokehBase {

    public static final OffBokeh INSTANCE = new OffBokeh(R.drawable.tool_bokeh_off, R.string.bokeh_tool_off, null);

    public OffBokeh(int i, int i2, Float f) {
        super(i, i2, f);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OffBokeh);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 459556243;
    }

    public String toString() {
        return "Off";
    }
}
