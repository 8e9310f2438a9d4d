/*
 * Marker type for tab click events, implemented by OnTabClick.
 */
package app.preload;

import app.mvi.ComposableFunction;

public interface TabClickEvent extends ComposableFunction {
}
