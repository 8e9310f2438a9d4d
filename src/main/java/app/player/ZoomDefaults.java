/*
 * Builds one static e0.d_2 around DefaultTransitionContent.INSTANCE once, during class
 * initialisation, and shares it afterwards.
 */
package app.player;

public abstract class ZoomDefaults {
    public static final e0.d_2 defaultTransition;

    static {
        DefaultTransitionContent instance = DefaultTransitionContent.INSTANCE;
        defaultTransition = new e0.d_2(-628968479, instance, false);
    }
}
