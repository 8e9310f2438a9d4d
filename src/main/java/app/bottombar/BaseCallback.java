/*
 * Abstract base for callbacks that adds nothing to the Callback interface.
 */
package app.bottombar;

import events.Callback;

public abstract class BaseCallback implements Callback {}
