/*
 * Abstract base type that joins ComposableFunction without adding any members of its own.
 */
package app.coroutines;

public abstract class AbstractEffect implements app.mvi.ComposableFunction {
}
