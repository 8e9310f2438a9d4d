package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.consent.sessionRecordingGraph
import app.di.AppComponent
import app.zalrito.aiStyleGraph
import talnerix.aiAvatarsGraph
import app.ai.pack.packGraph
import app.evmeza.redeemCodeGraph
import app.walkthrough.onboardingGraphs
import app.mediapicker.mediaPickerGraph
import app.settings.settingsGraph
import app.reviews.rateUsGraph
import app.enhance.ui.enhanceGraph
import examples.photoExamplesGraph
import navgraph.upscale.videoUpscaleGraphs
import app.devoptions.qaGraph

/**
 * Registers each feature's graphs on the app's NavHost, under the routes of the tree's destination
 * specs (WalkThroughGraph, PurchaseGraph, HomeGraph, ...).
 */
fun NavGraphBuilder.appGraphs(navController: NavController, component: AppComponent) {
    redeemCodeGraph(navController, component)
    onboardingGraphs(
        navController, component.onboarding, openHome = { app.walkthrough.openHomeFromRationale(it) },
        openMediaPicker = { nav, fromWalkThrough -> app.walkthrough.openMediaPickerFromRationale(nav, fromWalkThrough) },
    )
    sessionRecordingGraph(
        navController, component.reviewPreferences, component.analyticsDispatcher, component.uxCamInitializer,
    )
    mediaPickerGraph(navController, component)
    enhanceGraph(navController, component)
    photoExamplesGraph(navController, component)
    aiStyleGraph(navController, component)
    settingsGraph(navController, component)
    rateUsGraph(navController, component.onboarding)
    aiAvatarsGraph(navController, component)
    packGraph(navController, component::aiImageViewModel, component::saveAiResult, component::presetViewModel)
    videoUpscaleGraphs(navController, component)
    qaGraph(navController, component)
}
