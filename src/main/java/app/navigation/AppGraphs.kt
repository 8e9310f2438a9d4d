package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.di.AppComponent
import navgraph.upscale.videoUpscaleGraphs

/**
 * Registers each feature's graphs on the app's NavHost, under the routes of the tree's destination
 * specs (WalkThroughGraph, PurchaseGraph, HomeGraph, ...).
 */
fun NavGraphBuilder.appGraphs(navController: NavController, component: AppComponent) {
    videoUpscaleGraphs(navController, component)
}
