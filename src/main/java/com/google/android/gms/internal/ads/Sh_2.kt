package com.google.android.gms.internal.ads

import androidx.navigation.NavController

/** The restoration preview's directions (MivoViaNavEntry kind 1): the controller it navigates on. */
class Sh_2(val navController: NavController) {
    /** Opens the enhance dialog for [uri] from [fromLocation] (an imported document: "import"). */
    fun a(uri: android.net.Uri, albumName: String?, fromLocation: String) =
        navController.navigate(app.navigation.DestinationSpec(1).enhanceRoute(uri, albumName, fromLocation))
}
