/*
 * Abstract c_2 subtype with no members, extended by ElevationToken.
 */
package app.theme;

public abstract class ElevationBase extends com.bumptech.glide.c_2 {}
