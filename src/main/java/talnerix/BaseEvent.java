/*
 * Base type for events passed to the onEvent callbacks of the title bar and toolbar in this
 * package.
 */
package talnerix;

import app.mvi.ComposableFunction;

public abstract class BaseEvent implements ComposableFunction {

}
