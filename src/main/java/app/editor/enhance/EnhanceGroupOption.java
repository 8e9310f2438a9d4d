/*
 * Base for options grouped under FaceEnhancer; getEnhancer is final, so every subclass gets
 * FaceEnhancer.INSTANCE, and ToolType reports each one enabled and a selectable option.
 */
package app.editor.enhance;

public abstract class EnhanceGroupOption extends ToolType implements OptionProvider {
    public final FaceEnhancer faceEnhancer = FaceEnhancer.INSTANCE;

    @Override
    public final Selectable getEnhancer() {
        return this.faceEnhancer;
    }

    public EnhanceGroupOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
