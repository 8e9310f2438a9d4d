/*
 * Stateless stop marker; INSTANCE holds one instance made at class initialization.
 */
package app.navigation5;

public final class StopState extends BaseState {
    public static final StopState INSTANCE;
    static {
        StopState stopState = new StopState();
        INSTANCE = stopState;
    }
}
