/*
 * Abstract base for ComposableFunction implementations that provides only a no-argument
 * constructor.
 */
package app.events2;

import app.mvi.ComposableFunction;

public abstract class AbstractListener implements ComposableFunction {
    public AbstractListener(){
    }
}
