/*
 * Singleton strength level named Low carrying 0.5f, the largest value among Super, High, Medium
 * and Low; BokehOption as enhancer makes it enabled and a selectable option.
 */
package app.editor.enhance;

public final class LowStrength extends StrengthOption {
    public static final LowStrength INSTANCE = new LowStrength(2131231371, 2131951716, Float.valueOf(0.5f));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LowStrength;
    }

    @Override
    public final int hashCode() {
        return 459553656;
    }

    @Override
    public final String toString() {
        return "Low";
    }

    public LowStrength(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, f);
    }
}
