package app.enhance.ui

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.compose.BackHandler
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
import androidx.navigation.NavController
import app.di.AppComponent
import app.navargs.SavedStateHandleArgumentsAlt
import app.quanovel.QuanoVelViewModel
import app.quanovel.screen.QuanoVelScreen
import arguments.getBoolean
import arguments.getUri
import kotlinx.coroutines.delay
import shareintents.CloseIntent
import shareintents.EnhanceIntent
import shareintents.FacebookShareIntent
import shareintents.InstagramShareIntent
import shareintents.SaveIntent
import shareintents.ShareScreenIntent
import shareintents.SystemShareIntent
import shareintents.TargetedShareIntent
import shareintents.WhatsAppShareIntent
import tap.photo.boost.restoration.R

/** How long the "saved" popup stays over the photo after the screen opens. */
private const val SAVED_POPUP_MS = 2000L

/**
 * The screen after a save (OnPhotoExportedToStorageDestination, tracked as "share_screen") over
 * the tree's [QuanoVelViewModel]: the saved photo, its share targets and, for an enhanced photo,
 * "enhance another". Leaving it (Close, Done or back) shows the interstitial when the view model
 * says so (the showAd argument, or the SHARE placement after more than one save) and asks for the
 * in-app review; "enhance another" goes home for a premium user and to the paywall otherwise.
 */
@Composable
internal fun PostSaveShareScreen(navController: NavController, component: AppComponent) {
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
    val onAction: (ShareScreenIntent) -> Unit = { intent ->
        when (intent) {
            is TargetedShareIntent -> component.analyticsDispatcher.dispatchEvent("share", mapOf("target" to intent.target()))
            SaveIntent -> component.analyticsDispatcher.dispatchSimpleEvent("save_done")
            else -> Unit
        }
        val saved = viewModel.arguments.getUri("savedImageContentUri")
        when (intent) {
            CloseIntent -> leave(false)
            SaveIntent -> leave(true)
            EnhanceIntent ->
                if (component.premiumStatus.isPremium()) leave(true) else navController.navigate("PurchaseGraph")
            is FacebookShareIntent -> share(context, saved, "com.facebook.katana", R.string.share_target_facebook)
            is InstagramShareIntent -> share(context, saved, "com.instagram.android", R.string.share_target_instagram)
            is WhatsAppShareIntent -> share(context, saved, "com.whatsapp", R.string.share_target_whatsapp)
            is SystemShareIntent -> share(context, saved, null, R.string.share_target_other)
        }
    }
    BackHandler { leave(false) }
    QuanoVelScreen.Content(
        preview,
        isEnhance = isEnhance,
        visible = popupVisible,
        onAction = onAction,
    )
}

/** Shares the saved photo to the app [packageName] (any app when null); a failure shows a toast. */
private fun share(context: android.content.Context, image: android.net.Uri?, packageName: String?, target: Int) {
    try {
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        packageName?.let(send::setPackage)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Throwable) {
        android.widget.Toast.makeText(context, context.getString(R.string.share_app_not_installed, context.getString(target)), android.widget.Toast.LENGTH_LONG).show()
    }
}

private fun android.content.Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
