/*
 * Abstract BaseState subtype that declares no members of its own.
 */
package app.navigation5;

public abstract class ActiveState extends BaseState {
}
