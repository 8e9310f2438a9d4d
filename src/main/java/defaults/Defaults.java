/*
 * Holds one shared NoOpProvider, created once when the class loads.
 */
package defaults;

public abstract class Defaults {

    public static final NoOpProvider INSTANCE = new NoOpProvider();
}
