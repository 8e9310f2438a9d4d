package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.di.AppComponent
import app.zalrito.aiStyleGraph
import talnerix.aiAvatarsGraph
import app.mediapicker.mediaPickerGraph
import app.settings.settingsGraph
import app.enhance.ui.enhanceGraph
import examples.photoExamplesGraph
import navgraph.upscale.videoUpscaleGraphs
import navgraph.ai.videoPreviewGraph

/**
 * Registers each feature's graphs on the app's NavHost, under the routes of the tree's destination
 * specs (WalkThroughGraph, PurchaseGraph, HomeGraph, ...).
 */
fun NavGraphBuilder.appGraphs(navController: NavController, component: AppComponent) {
    mediaPickerGraph(navController, component)
    enhanceGraph(navController, component)
    photoExamplesGraph(navController, component)
    aiStyleGraph(navController, component)
    settingsGraph(navController, component)
    aiAvatarsGraph(navController, component)
    videoUpscaleGraphs(navController, component)
    videoPreviewGraph(component)
}
