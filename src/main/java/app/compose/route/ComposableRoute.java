package app.compose.route;

import composable.ComposableFunction;

/**
 * Marker interface that adds no members to ComposableFunction.
 */
public interface ComposableRoute extends ComposableFunction {
}
