/*
 * Base for bokeh levels: it stores a nullable Float level, builds its ToolItem with false as the
 * third argument, and always resolves its mode to the BokehEntry singleton.
 */
package app.tool.intent;

public abstract class BokehBase extends ToolItem implements ModeSource {

    public final Float level;

    public final BokehEntry entry;

    public BokehBase(int i, int i2, Float f) {
        super(i, i2, false);
        this.level = f;
        this.entry = BokehEntry.INSTANCE;
    }

    @Override
    public Toggleable resolveMode() {
        return this.entry;
    }

    /** The blur strength this level sends (null: off). */
    public final Float getBokehFactor() {
        return this.level;
    }
}
