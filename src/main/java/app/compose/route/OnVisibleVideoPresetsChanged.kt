/*
 * ComposableRoute event listing preset ids that belong to one preset theme id.
 */
package app.compose.route

data class OnVisibleVideoPresetsChanged(val presetThemeId: Long, val presetIds: List<Long>) :
    ComposableRoute
