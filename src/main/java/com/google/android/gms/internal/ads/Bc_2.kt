package com.google.android.gms.internal.ads

import androidx.navigation.NavOptionsBuilder
import app.navigation4.NavDestinationSender

/**
 * The walkthrough's and the rating screen's directions (ScreenNavEntry kinds 2 and 3): where they go next. The
 * walkthrough's graph leaves the back stack when it goes on.
 */
class Bc_2(val navigator: NavDestinationSender) {
    /** The reviews page (DestinationConfig.ReviewsScreenDestination), in place of the rate-us screen, once the rating is done. */
    fun openReviews() = navigator.navigate("ReviewsScreenDestination") { options: NavOptionsBuilder ->
        options.popUpTo("RateUsScreenDestination") { inclusive = true }
    }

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
