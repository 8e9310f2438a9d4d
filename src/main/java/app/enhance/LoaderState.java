/*
 * Empty abstract StateEvent subtype; IntegrityClientFailed is one of its subclasses.
 */
package app.enhance;

public abstract class LoaderState extends StateEvent {
}
