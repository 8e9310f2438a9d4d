/*
 * ComposableRoute event carrying a Set of media entities for export, without duplicates.
 */
package app.compose.route

data class OnExport(val items: Set<MediaEntity>) :
    ComposableRoute
