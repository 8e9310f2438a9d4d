/*
 * Selection event requesting navigation to presets for a type string.
 */
package app.mescreen

data class OnNavigateToPresets(val type: String) : SelectionEvent()
