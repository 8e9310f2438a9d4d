/*
 * Abstract c_2 subtype with no members, extended by ShapeToken.
 */
package app.theme;

public abstract class ShapeBase extends com.bumptech.glide.c_2 {}
