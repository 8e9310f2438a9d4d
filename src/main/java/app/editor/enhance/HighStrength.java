/*
 * Singleton strength level named High that passes 0.2f as its strength, less than Medium's 0.4f.
 * Its enhancer is BokehOption, which makes ToolType report it enabled and a selectable option.
 */
package app.editor.enhance;

public final class HighStrength extends StrengthOption {
    public static final HighStrength INSTANCE = new HighStrength(2131231370, 2131951715, Float.valueOf(0.2f));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HighStrength;
    }

    @Override
    public final int hashCode() {
        return 1361136126;
    }

    @Override
    public final String toString() {
        return "High";
    }

    public HighStrength(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, f);
    }
}
