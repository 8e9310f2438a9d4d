package app.toolactions;

import composables.ComposableFunction;

/**
 * Adds nothing beyond ComposableFunction.
 */
public interface ToolNavigation extends ComposableFunction {
}
