/*
 * Base for tool options under EditOption; getEnhancer is final, so every subclass reports
 * EditOption, and the isEnabled it inherits from ToolType yields false.
 */
package app.editor.enhance;

public abstract class ToolOption extends ToolType implements OptionProvider {
    public final EditOption editOption = EditOption.INSTANCE;

    @Override
    public final Selectable getEnhancer() {
        return this.editOption;
    }

    public ToolOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
