package app.navigation.screens

import androidx.navigation.NavController

/** navigateUp, under the shrunk name the entries of this package call it by. */
internal fun NavController.n(): Boolean = navigateUp()
