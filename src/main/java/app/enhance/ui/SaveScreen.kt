package app.enhance.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.destinations.AppDestination
import app.di.AppComponent
import app.navigation.destinations.NavDestinationSpec
import app.gallery.SaveViewModel
import app.gallery.Saved
import app.ui2.ActionLambda
import navigation.ScreenArguments
import navigation.booleanArg
import tap.photo.boost.restoration.R
import transformationtype.TransformationType

/** The save screen's route: the first commit's spec (AppDestination kind 14, "SaveDestination" with its eleven arguments). */
val SAVE_ROUTE: String get() = AppDestination(14).route()

/**
 * The route of the save screen for the result [image] of a [type] run: the spec requires both
 * image arguments, and both name the result here; the run's type goes in transformationAnalyticsName.
 */
fun saveRoute(image: Uri, type: TransformationType, showAd: Boolean): String =
    "SaveDestination?originalImageUri=${Uri.encode(image.toString())}&savedImageContentUri=${Uri.encode(image.toString())}" +
        "&transformationAnalyticsName=${type.name}&showAd=$showAd"

/** SharePreviewGraph's entry for the save screen (AppDestination 14; the Dagger module registers it there). */
fun saveScreenEntries(component: AppComponent): Set<NavDestinationSpec> =
    setOf(EnhanceEntry(AppDestination(14)) { entry, navController -> SaveDestinationScreen(entry, navController, component) })

/** The x-fold resolution that the save screen's quality option offers. */
private const val HIGH_QUALITY_FACTOR = 4

/**
 * The save screen over the tree's save view model ([SaveViewModel]): the result, the high-quality
 * option (the paywall for a free user) and Save, which counts the save, puts the result into the
 * gallery (with the watermark for a free user) and opens the screen after the save.
 */
@Composable
internal fun SaveDestinationScreen(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val arguments = ScreenArguments(entry.savedStateHandle)
    val image = arguments.raw("originalImageUri")?.let(Uri::parse) ?: return
    val type = arguments.raw("transformationAnalyticsName")?.let(TransformationType::valueOf) ?: TransformationType.ENHANCE
    val viewModel: SaveViewModel = viewModel(factory = viewModelFactory { initializer { component.saveViewModel() } })
    val saving by viewModel.adVisibility.collectAsStateWithLifecycle()
    val isPremium by component.premiumStatus.premiumFlow.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        viewModel.eventStream.collect { event ->
            if (event is Saved) {
                navController.navigate(savedRoute(event.contentUri, null, showAd = arguments.booleanArg("showAd"), type.name)) {
                    popUpTo(SAVE_ROUTE) { inclusive = true }
                }
            }
        }
    }
    val picture = rememberPicture(image, 1024)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).safeDrawingPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navController.popBackStack() }) { Text("<", color = Color.White, fontSize = 20.sp) }
            Text(stringResource(R.string.save_screen_title), color = Color.White, fontSize = 18.sp)
        }
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            Picture(picture, null, Modifier.fillMaxSize())
            if (saving) CircularProgressIndicator()
        }
        // The quality option and Save are the first commit's ActionLambda (variant 0: the option, 1: Save).
        if (!isPremium) ActionLambda(HIGH_QUALITY_FACTOR, { navController.navigate("PurchaseGraph") }, 0, 0).invoke(currentComposer, 0)
        ActionLambda(null, {
            if (!saving) viewModel.onSave(type, image, withWatermark = !isPremium, enhanceModel = null)
        }, 0, 1).invoke(currentComposer, 0)
    }
}
