package app.billing2

import androidx.navigation.NavController

/** Back to the previous screen (the paywall close's name for it). */
fun NavController.navigateBack(): Boolean = popBackStack()
