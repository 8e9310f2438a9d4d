/*
 * Holds one shared i3.r_2, built from ButtonSceneContent.buttonComponent when the class is
 * initialized.
 */
package app.ui2;

public abstract class EmptyComposableHolder {
    public static final i3.r_2 lambda = new i3.r_2(-629824698, ButtonSceneContent.buttonComponent, false);
}
