/*
 * Singleton strength level named Off whose strength is null rather than a number, so code that
 * reads strength must handle null; it stays enabled through BokehOption.
 */
package app.editor.enhance;

public final class OffStrength extends StrengthOption {
    public static final OffStrength INSTANCE = new OffStrength(2131231373, 2131951718, null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OffStrength;
    }

    @Override
    public final int hashCode() {
        return 459556243;
    }

    @Override
    public final String toString() {
        return "Off";
    }

    public OffStrength(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, f);
    }
}
