/*
 * Stateless start marker; INSTANCE holds one instance made at class initialization.
 */
package app.navigation5;

public final class StartState extends BaseState {
    public static final StartState INSTANCE;
    static {
        StartState startState = new StartState();
        INSTANCE = startState;
    }
}
