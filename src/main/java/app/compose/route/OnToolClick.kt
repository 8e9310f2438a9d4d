/*
 * ComposableRoute event carrying the HomeToolType of the clicked tool.
 */
package app.compose.route

import home.HomeToolType

data class OnToolClick(val toolType: HomeToolType) :
    ComposableRoute
