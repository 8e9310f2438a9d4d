/*
 * Holds two shared i3.r_2 instances, each built once from a fixed int, a ButtonSceneContent field
 * and false.
 */
package app.ui2;

public abstract class ComposableConstants {
    public static final i3.r_2 firstLambda = new i3.r_2(-2038847552, ButtonSceneContent.upsellComponent, false);
    public static final i3.r_2 secondLambda = new i3.r_2(903602741, ButtonSceneContent.saveComponent, false);
}
