/*
 * Subtype of c_2 with one Default instance built at class initialization.
 */
package app.theme;

public final class ColorToken extends com.bumptech.glide.c_2 {
    public static final ColorToken Default;
    static {
        ColorToken colorToken = new ColorToken();
        Default = colorToken;
    }
}
