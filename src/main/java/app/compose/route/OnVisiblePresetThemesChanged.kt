/*
 * ComposableRoute event listing preset theme ids; a List keeps order and duplicates.
 */
package app.compose.route

data class OnVisiblePresetThemesChanged(val presetThemeIds: List<Long>) :
    ComposableRoute
