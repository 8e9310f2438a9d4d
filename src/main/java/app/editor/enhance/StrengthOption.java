/*
 * Base for strength levels: it stores a nullable Float strength, and its constructor fixes
 * isFaceRelated to false and the enhancer to BokehOption.INSTANCE, which getEnhancer returns.
 */
package app.editor.enhance;

public abstract class StrengthOption extends ToolType implements OptionProvider {
    public final Float strength;
    public final BokehOption bokehOption;

    @Override
    public final Selectable getEnhancer() {
        return this.bokehOption;
    }

    public StrengthOption(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, false);
        this.strength = f;
        this.bokehOption = BokehOption.INSTANCE;
    }
}
