/*
 * Holds one shared static e0.d_2 built from a fixed integer, FadeContent.INSTANCE and false.
 */
package app.bottombar;

public abstract class ComposableDefaults {
    public static final e0.d_2 defaultLambda = new e0.d_2(
            822301674,
            FadeContent.INSTANCE,
            false
    );
}
