/*
 * Singleton Selectable and LoaderStatus that every EnhanceGroupOption returns as its enhancer. Its
 * isEnabled is fixed at true, so ToolType.isEnabled reports Enhance, EnhancePlus and Off as
 * enabled, and because it is a LoaderStatus their isSelectableOption is true.
 */
package app.editor.enhance;

public final class FaceEnhancer extends ToolType implements LoaderStatus, Selectable {
    public static final FaceEnhancer INSTANCE = new FaceEnhancer(2131231377, 2131952332, false);

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FaceEnhancer;
    }

    @Override
    public final int hashCode() {
        return -2122912326;
    }

    @Override
    public final String toString() {
        return "FaceEnhancer";
    }

    public FaceEnhancer(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
