/*
 * Base for beautify tools: a tool item whose resolved mode is always the shared edit entry
 * singleton.
 */
package app.tool.intent;

public abstract class BeautifyTool extends ToolItem implements ModeSource {
    public final EditEntry type = EditEntry.INSTANCE;

    public BeautifyTool(int iconRes, int textRes, boolean isNew) {
        super(iconRes, textRes, isNew);
    }

    @Override
    public final Toggleable resolveMode() {
        return this.type;
    }
}
