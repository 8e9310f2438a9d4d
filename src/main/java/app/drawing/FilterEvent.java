/*
 * Empty common base for this package's filter events, typed as ComposableFunction.
 */
package app.drawing;

import app.mvi.ComposableFunction;

public abstract class FilterEvent implements ComposableFunction {
}
