/*
 * Singleton FaceEnhancer-group option named EnhancePlus; unlike Enhance and Off it is created with
 * isFaceRelated true. Like them, it is enabled and a selectable option through FaceEnhancer.
 */
package app.editor.enhance;

public final class EnhancePlusOption extends EnhanceGroupOption {
    public static final EnhancePlusOption INSTANCE = new EnhancePlusOption(2131231380, 2131951883, true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnhancePlusOption;
    }

    @Override
    public final int hashCode() {
        return -148406786;
    }

    @Override
    public final String toString() {
        return "EnhancePlus";
    }

    public EnhancePlusOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
