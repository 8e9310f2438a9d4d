/*
 * Singleton Contrast tool option; equals accepts any ContrastOption and hashCode is a fixed
 * constant, so instances act as one key in hashed collections. Through its EditOption enhancer it
 * reports disabled.
 */
package app.editor.enhance;

public final class ContrastOption extends ToolOption {
    public static final ContrastOption INSTANCE = new ContrastOption(2131231020, 2131951787, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ContrastOption;
    }

    @Override
    public final int hashCode() {
        return 1747625795;
    }

    @Override
    public final String toString() {
        return "Contrast";
    }

    public ContrastOption(int iconRes, int titleRes, boolean isFaceRelated) {
        super(iconRes, titleRes, isFaceRelated);
    }
}
