/*
 * A marker interface that extends ComposableFunction and declares no members.
 */
package app.toolactions;

import app.mvi.ComposableFunction;

public interface ToolNavigation extends ComposableFunction {
}
