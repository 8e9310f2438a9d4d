package app.navigation.dsl

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// The members NavigateAction calls on o3.G_2 (androidx NavOptionsBuilder), joined to the real ones.

/** Whether the destination is reached single-top. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

/** Pops the back stack up to [route] before navigating. */
fun NavOptionsBuilder.a(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit) = popUpTo(route, popUpToBuilder)
