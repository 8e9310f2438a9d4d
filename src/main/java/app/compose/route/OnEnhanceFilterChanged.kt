/*
 * ComposableRoute event carrying one EnhanceFilter; event equality compares only that filter.
 */
package app.compose.route

import home.EnhanceFilter

data class OnEnhanceFilterChanged(val filter: EnhanceFilter) :
    ComposableRoute
