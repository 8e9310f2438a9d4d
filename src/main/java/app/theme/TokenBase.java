/*
 * Abstract c_2 subtype with no members, extended by TextToken.
 */
package app.theme;

public abstract class TokenBase extends com.bumptech.glide.c_2 {}
