/*
 * Marker type for composable functions used as navigation routes; it adds no members.
 */
package app.compose.route;

import app.mvi.ComposableFunction;

public interface ComposableRoute extends ComposableFunction {
}
