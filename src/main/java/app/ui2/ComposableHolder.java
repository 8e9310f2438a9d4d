/*
 * Holds one shared i3.r_2, built from ButtonSceneContent.fadeComponent when the class is
 * initialized.
 */
package app.ui2;

public abstract class ComposableHolder {
    public static final i3.r_2 lambda = new i3.r_2(-628968479, ButtonSceneContent.fadeComponent, false);
}
