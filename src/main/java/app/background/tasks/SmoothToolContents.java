/*
 * Holds one shared composable lambda that wraps SmoothToolContent under a fixed key.
 */
package app.background.tasks;

public abstract class SmoothToolContents {
    public static final i3.r_2 content = new i3.r_2(1132279428, SmoothToolContent.INSTANCE, false);
}
