/*
 * Base for beautify options: it keeps the BeautifyType passed in, builds its ToolItem with false
 * as the third argument, and always resolves its mode to the BeautifyEntry singleton, which
 * ToolItem.getMode then returns.
 */
package app.tool.intent;

import beautify.BeautifyType;

public abstract class BeautifyBase extends ToolItem implements ModeSource {

    public final BeautifyType type;

    public final BeautifyEntry entry;

    public BeautifyBase(int i, int i2, BeautifyType beautifyType) {
        super(i, i2, false);
        this.type = beautifyType;
        this.entry = BeautifyEntry.INSTANCE;
    }

    @Override
    public Toggleable resolveMode() {
        return this.entry;
    }

    public final BeautifyType getBeautifyType() {
        return this.type;
    }
}
