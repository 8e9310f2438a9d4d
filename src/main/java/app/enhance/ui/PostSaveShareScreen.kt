package app.enhance.ui

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import activity.ResultLauncher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.lambda.ScreenActions
import app.compose.lambda.ShareIntentHandler
import app.di.AppComponent
import app.mediapicker.MEDIA_PICKER_ALBUM_NAME
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.navargs.OnPhotoExportedArguments
import app.navargs.SavedStateHandleArgumentsAlt
import app.quanovel.QuanoVelViewModel
import app.quanovel.screen.QuanoVelScreen
import arguments.getBoolean
import com.google.android.gms.internal.ads.Sh_2
import kotlinx.coroutines.delay
import routes.RouteBuilder
import shareintents.EnhanceIntent

/** How long the "saved" popup stays over the photo after the screen opens. */
private const val SAVED_POPUP_MS = 2000L

/**
 * The screen after a save (OnPhotoExportedToStorageDestination, tracked as "share_screen") over
 * the tree's [QuanoVelViewModel]: the saved photo, its share targets and, for an enhanced photo,
 * "enhance another". Leaving it (Close, Done or back) shows the interstitial when the view model
 * says so (the showAd argument, or the SHARE placement after more than one save) and asks for the
 * in-app review. The taps go to the first commit's ShareIntentHandler: the share targets, and "enhance another",
 * which picks a photo for the enhance dialog.
 */
@Composable
internal fun PostSaveShareScreen(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val viewModel: QuanoVelViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                QuanoVelViewModel(
                    component.appContext as android.app.Application, component.onboarding.appReviewManager,
                    component.interstitialAdManager, component.ioDispatcher, component.freeLimitPrefs,
                    component.adPlacementProvider, SavedStateHandleArgumentsAlt(createSavedStateHandle()),
                )
            }
        },
    )
    val context = LocalContext.current
    val activity = context.findActivity()
    val preview by viewModel.previewImage.collectAsStateWithLifecycle()
    var popupVisible by remember { mutableStateOf(true) }
    // An enhance's save offers to enhance another photo (the route's showEnhanceAnotherButton).
    val isEnhance = viewModel.arguments.getBoolean("showEnhanceAnotherButton")
    LaunchedEffect(Unit) {
        component.analyticsDispatcher.dispatchEvent(
            "share_screen",
            mapOf("feature" to if (isEnhance) "ENHANCE" else "", "screen_variant" to "old"),
        )
        activity?.let { viewModel.loadAd(it) {} }
        delay(SAVED_POPUP_MS)
        popupVisible = false
    }
    val leave: (toHome: Boolean) -> Unit = { toHome ->
        if (activity != null) {
            if (viewModel.shouldShowAd) {
                component.analyticsDispatcher.dispatchSimpleEvent("ads_saved_share_start")
                viewModel.showAd(activity, adplacement.AdPlacement.SHARE, null, null, null, null, "share_screen")
            }
            viewModel.requestReviewFlow(activity)
        }
        if (toHome) navController.navigate("HomeGraph") { popUpTo(navController.graph.id) { inclusive = true } }
        else navController.popBackStack()
    }
    // The first commit's handler of the share screen's intents (below). "Enhance another photo" asks for photo
    // access when there is none and, once it is granted, runs again: the media picker opens. The picked photo comes
    // back here and goes to the enhance dialog.
    val handler = remember { arrayOfNulls<ShareIntentHandler>(1) }
    val accessRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) handler[0]?.invoke(EnhanceIntent)
    }
    val picked by entry.savedStateHandle.getStateFlow<List<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsStateWithLifecycle()
    LaunchedEffect(picked) {
        val photo = picked?.firstOrNull() ?: return@LaunchedEffect
        val albumName = entry.savedStateHandle.get<String>(MEDIA_PICKER_ALBUM_NAME)
        entry.savedStateHandle.remove<Any>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        navController.navigate(enhanceDialogRoute(Uri.parse(photo), albumName, "share"))
    }
    val onAction = remember(activity) {
        @Suppress("UNCHECKED_CAST")
        ShareIntentHandler(
            component.analytics, { leave(false) }, { leave(true) }, context,
            object : ScreenActions {
                override val delegate = Sh_2(RouteBuilder(), component.navDestinationSender)
            },
            accessRequest as ResultLauncher, OnPhotoExportedArguments(entry), component.toaster,
        ).also { handler[0] = it }
    }
    BackHandler { leave(false) }
    QuanoVelScreen.Content(
        preview,
        isEnhance = isEnhance,
        visible = popupVisible,
        onAction = { onAction(it) },
    )
}

private fun android.content.Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
