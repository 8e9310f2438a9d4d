/*
 * Base for beautify tools: it keeps the BeautifyType given to it, passes isFaceRelated as false,
 * and returns BeautifyOption.INSTANCE from getEnhancer, so the isEnabled it inherits yields false.
 */
package app.editor.enhance;

import beautify.BeautifyType;

public abstract class ToolResult extends ToolType implements OptionProvider {
    public final BeautifyType enhanceType;
    public final BeautifyOption beautifyOption;

    @Override
    public final Selectable getEnhancer() {
        return this.beautifyOption;
    }

    public ToolResult(int iconRes, int titleRes, BeautifyType enhanceType) {
        super(iconRes, titleRes, false);
        this.enhanceType = enhanceType;
        this.beautifyOption = BeautifyOption.INSTANCE;
    }
}
