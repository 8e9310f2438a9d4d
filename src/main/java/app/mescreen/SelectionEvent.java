/*
 * Base type of the selection events, such as SetSelectionMode, that are passed to onEvent
 * callbacks.
 */
package app.mescreen;

import app.mvi.ComposableFunction;

public abstract class SelectionEvent implements ComposableFunction {

}
