package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.di.AppComponent
import app.walkthrough.onboardingGraphs
import app.mediapicker.mediaPickerGraph
import app.settings.settingsGraph
import app.enhance.ui.enhanceGraph
import examples.photoExamplesGraph
import navgraph.upscale.videoUpscaleGraphs

/**
 * Registers each feature's graphs on the app's NavHost, under the routes of the tree's destination
 * specs (WalkThroughGraph, PurchaseGraph, HomeGraph, ...).
 */
fun NavGraphBuilder.appGraphs(navController: NavController, component: AppComponent) {
    onboardingGraphs(
        navController, component.onboarding, openHome = { app.walkthrough.openHomeFromRationale(it) },
        openMediaPicker = { nav, fromWalkThrough -> app.walkthrough.openMediaPickerFromRationale(nav, fromWalkThrough) },
    )
    mediaPickerGraph(navController, component)
    enhanceGraph(navController, component)
    photoExamplesGraph(navController, component)
    settingsGraph(navController, component)
    videoUpscaleGraphs(navController, component)
}
