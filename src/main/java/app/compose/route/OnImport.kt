/*
 * ComposableRoute event carrying a Set of media entities for import, without duplicates.
 */
package app.compose.route

data class OnImport(val items: Set<MediaEntity>) :
    ComposableRoute
