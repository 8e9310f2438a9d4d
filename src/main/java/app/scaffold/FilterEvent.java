/*
 * Abstract Callback supertype extended by FilterOption, OnFilterSelected and
 * OnFilterIntensityChanged.
 */
package app.scaffold;

import events.Callback;

public abstract class FilterEvent implements Callback {
}
