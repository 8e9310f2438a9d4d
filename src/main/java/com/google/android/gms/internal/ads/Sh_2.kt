package com.google.android.gms.internal.ads

import androidx.navigation.NavController
import directions.RestorationNavigator
import routes.RouteBuilder
import routing.RouteNavigator

/**
 * The restoration directions (MivoViaNavEntry kind 1 and ScreenNavEntry: the controller it navigates on; the share
 * screen: the media picker's route builder [o] and the app's navigator [i], over which "enhance another photo" opens the picker).
 */
class Sh_2(private val controller: NavController?) {
    /** The controller it navigates on. */
    val navController: NavController get() = controller!!

    /** The encoder of the route arguments it builds. */
    val b: encoding.ArgEncoder get() = encoding.ArgEncoder

    @JvmField
    var o: RouteBuilder? = null

    /** The enhanced result's destination (home's entry opens the realism, age and colour tools' results on it). */
    val c get() = app.navigation.destination.EnhancedDestination(3)

    @JvmField
    var i: RouteNavigator? = null

    /** The route arguments' encoder (DispatchingCollector kind 19's name for [b]). */
    val j: encoding.ArgEncoder get() = encoding.ArgEncoder

    constructor(mediaPicker: RouteBuilder, navigator: RouteNavigator) : this(null) {
        o = mediaPicker
        i = navigator
    }

    /**
     * Opens the enhance dialog for [uri] from [fromLocation] (an imported document: "import"): through the app's
     * navigator [i] when this holds one, else on the controller.
     */
    fun a(uri: android.net.Uri, albumName: String?, fromLocation: String) {
        val route = app.navigation.DestinationSpec(1).enhanceRoute(uri, albumName, fromLocation)
        val navigator = i
        if (navigator != null) navigator.navigate(route) else navController.navigate(route)
    }

    /** The same, as home's intent handler names it (a gallery photo, from "home_gallery"). */
    fun open(uri: android.net.Uri, albumName: String?, fromLocation: String) = a(uri, albumName, fromLocation)

    companion object {
        /**
         * The retry dialog of [requestId] over the current screen (DispatchingCollector kind 19: a failed colorize),
         * with the texts [title] and [message] (string ids; null: the dialog's own texts); [defaults] is the lowered
         * default-argument mask.
         */
        @JvmStatic
        fun b(directions: Sh_2, requestId: String, title: Int?, message: Int?, @Suppress("UNUSED_PARAMETER") defaults: Int) {
            val controller = directions.navController
            val context = controller.context
            controller.navigate(
                RestorationNavigator.retryRoute(requestId, title?.let(context::getString), message?.let(context::getString), false)
            )
        }
    }
}
