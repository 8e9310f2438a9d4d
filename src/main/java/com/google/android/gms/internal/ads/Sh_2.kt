package com.google.android.gms.internal.ads

import androidx.navigation.NavController

/** The restoration preview's directions (MivoViaNavEntry kind 1): the controller it navigates on. */
class Sh_2(val navController: NavController) {
    /** The encoder of the route arguments it builds. */
    val b: encoding.ArgEncoder get() = encoding.ArgEncoder

    /** The controller it navigates on (ScreenNavEntry's name for it). */
    val i: NavController get() = navController
}
