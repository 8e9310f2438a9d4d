/*
 * Singleton group entry for bokeh levels; because it is Marked, ToolItem.isMarked returns true for
 * it and for every BokehBase level that resolves to it, and isToggled always returns true.
 */
package app.tool.intent;

import tap.photo.boost.restoration.R;

public final class BokehEntry extends ToolItem implements Marked, Toggleable {

    public static final BokehEntry INSTANCE = new BokehEntry(R.drawable.tool_bokeh, R.string.tool_bokeh, false);

    public BokehEntry(int i, int i2, boolean z) {
        super(i, i2, z);
    }

    @Override
    public boolean isToggled() {
        return true;
    }

    /**
     * Equality depends on the class alone.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BokehEntry);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -793037752;
    }

    public String toString() {
        return "Bokeh";
    }
}
