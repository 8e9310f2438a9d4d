/*
 * Singleton strength level named Medium carrying 0.4f, between High's 0.2f and Low's 0.5f; it is
 * enabled and a selectable option through its BokehOption enhancer.
 */
package app.editor.enhance;

public final class MediumStrength extends StrengthOption {
    public static final MediumStrength INSTANCE = new MediumStrength(2131231372, 2131951717, Float.valueOf(0.4f));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MediumStrength;
    }

    @Override
    public final int hashCode() {
        return -1773841199;
    }

    @Override
    public final String toString() {
        return "Medium";
    }

    public MediumStrength(int iconRes, int titleRes, Float f) {
        super(iconRes, titleRes, f);
    }
}
