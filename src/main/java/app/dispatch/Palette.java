/*
 * Shared primary and secondary live value holders, both created with the argument 10.
 */
package app.dispatch;

import app.locale.LiveValueHolder;

public abstract class Palette {
    public static final LiveValueHolder PRIMARY = new LiveValueHolder(10);
    public static final LiveValueHolder SECONDARY = new LiveValueHolder(10);
}
