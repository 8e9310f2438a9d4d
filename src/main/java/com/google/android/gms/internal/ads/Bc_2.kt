package com.google.android.gms.internal.ads

import app.navigation3.NavigationChannel

/** The walkthrough's and the rating screen's directions (ScreenNavEntry kinds 2 and 3): where they go next. */
class Bc_2(val navigator: NavigationChannel) {
    /** Home, once the walkthrough or the rating is done. */
    fun openHome() = navigator.navigate("HomeScreenDestination") { _: Any? -> }
}
