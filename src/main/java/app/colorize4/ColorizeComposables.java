/*
 * Holds the static composable value that shows the colorize tool's title.
 */
package app.colorize4;

import i3.r_2;

public abstract class ColorizeComposables {
    public static final r_2 colorizeComposable = new r_2(1109006179, ColorizeScreen.INSTANCE, false);
}
