/*
 * Singleton Crop tool option under EditOption; because EditOption is neither enabled nor a
 * LoaderStatus, both isEnabled and isSelectableOption return false for it.
 */
package app.editor.enhance;

public final class CropOption extends ToolOption {
    public static final CropOption INSTANCE = new CropOption(2131231021, 2131951788, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CropOption;
    }

    @Override
    public final int hashCode() {
        return 1825740625;
    }

    @Override
    public final String toString() {
        return "Crop";
    }

    public CropOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
