/*
 * ComposableRoute event carrying a Set of media entities, so duplicates collapse.
 */
package app.compose.route

data class OnDelete(val items: Set<MediaEntity>) :
    ComposableRoute
