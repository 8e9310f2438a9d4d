/*
 * Singleton strength level named Super carrying 0.1f, the smallest of the numeric levels;
 * BokehOption as enhancer keeps it enabled and a selectable option.
 */
package app.editor.enhance;

public final class SuperStrength extends StrengthOption {
    public static final SuperStrength INSTANCE = new SuperStrength(2131231374, 2131951719, Float.valueOf(0.1f));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SuperStrength;
    }

    @Override
    public final int hashCode() {
        return -743928161;
    }

    @Override
    public final String toString() {
        return "Super";
    }

    public SuperStrength(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, f);
    }
}
