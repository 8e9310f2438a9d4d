/*
 * Holds one shared composable lambda that wraps AnimatedTextContent under a fixed key.
 */
package app.pages;

public abstract class PageItemContents {
    public static final i3.r_2 content = new i3.r_2(-808080760, AnimatedTextContent.INSTANCE, false);
}
