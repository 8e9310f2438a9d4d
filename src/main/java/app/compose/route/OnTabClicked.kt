/*
 * ComposableRoute event carrying the HomeTab that the click refers to.
 */
package app.compose.route

import home.HomeTab

data class OnTabClicked(val tab: HomeTab) :
    ComposableRoute
