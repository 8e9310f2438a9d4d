/*
 * Subtype of c_2 offering one Standard instance, created at class initialization.
 */
package app.theme;

public final class SpacingToken extends com.bumptech.glide.c_2 {
    public static final SpacingToken Standard;
    static {
        SpacingToken spacingToken = new SpacingToken();
        Standard = spacingToken;
    }
}
