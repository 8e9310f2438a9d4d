/*
 * Abstract root of the state types, adding nothing to Callback.
 */
package app.navigation5;

import events.Callback;

public abstract class BaseState implements Callback {
}
