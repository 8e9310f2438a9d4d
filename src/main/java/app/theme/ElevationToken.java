/*
 * Four elevation levels, each its own instance created once during class initialization.
 */
package app.theme;

public final class ElevationToken extends ElevationBase {
    public static final ElevationToken Level0;
    public static final ElevationToken Level1;
    public static final ElevationToken Level2;
    public static final ElevationToken Level3;
    static {
        ElevationToken elevationToken = new ElevationToken();
        Level0 = elevationToken;
        Level1 = new ElevationToken();
        Level2 = new ElevationToken();
        Level3 = new ElevationToken();
    }
}
