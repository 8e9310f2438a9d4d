/*
 * Nine shape constants, each a separate instance created once when the class initializes.
 */
package app.theme;

public final class ShapeToken extends ShapeBase {
    public static final ShapeToken Small;
    public static final ShapeToken Medium;
    public static final ShapeToken Large;
    public static final ShapeToken ExtraLarge;
    public static final ShapeToken Rounded;
    public static final ShapeToken Circle;
    public static final ShapeToken Square;
    public static final ShapeToken Pill;
    public static final ShapeToken Sharp;
    static {
        ShapeToken shapeToken = new ShapeToken();
        Small = shapeToken;
        Medium = new ShapeToken();
        Large = new ShapeToken();
        ExtraLarge = new ShapeToken();
        Rounded = new ShapeToken();
        Circle = new ShapeToken();
        Square = new ShapeToken();
        Pill = new ShapeToken();
        Sharp = new ShapeToken();
    }
}
