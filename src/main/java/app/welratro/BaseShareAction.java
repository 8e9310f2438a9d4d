/*
 * Abstract type with no members; subclasses get only the events.Callback contract.
 */
package app.welratro;

import events.Callback;

public abstract class BaseShareAction implements Callback {
}
