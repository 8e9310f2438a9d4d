package app.preload;

import ui.events.ComposableFunction;

/**
 * Tab click events share this type; it adds no members.
 */
public interface TabClickEvent extends ComposableFunction {
}
