package com.google.android.gms.internal.ads

import androidx.navigation.NavOptionsBuilder
import app.navigation3.NavigationChannel

/**
 * The walkthrough's and the rating screen's directions (ScreenNavEntry kinds 2 and 3): where they go next. The
 * walkthrough's graph leaves the back stack when it goes on.
 */
class Bc_2(val navigator: NavigationChannel) {
    /** Home, once the walkthrough or the rating is done. */
    fun openHome() = navigator.navigate("HomeScreenDestination") { _: Any? -> }

    /** The rate-us screen (DestinationConfig.RateUsScreenDestination), in place of the walkthrough. */
    fun openRateUs() = navigator.navigate("RateUsScreenDestination") { options: NavOptionsBuilder ->
        options.popUpTo("WalkThroughGraph") { inclusive = true }
    }

    /** The photo-access rationale, told that it comes from the walkthrough, in place of the walkthrough. */
    fun openPermissionRationale() =
        navigator.navigate("PhotosPermissionRationaleDestination?isComingFromWalkThrough=true") { options: NavOptionsBuilder ->
            options.popUpTo("WalkThroughGraph") { inclusive = true }
        }
}
