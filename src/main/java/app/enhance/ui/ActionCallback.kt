/*
 * Wraps a zero-argument action that picks one of three behaviours by kind, reading its inputs from
 * four untyped slots and a boolean. Kind 0 starts an enhance through the screen actions, first
 * preloading a rewarded ad when flag is set. Kind 1 either returns to the AI image tab or opens
 * the preset screen for the chosen gallery photo. Any other kind hands every slot to x2.q1_2 and
 * returns its result. Slots are cast on each call, so the builder must put in the types the chosen
 * kind expects or invoke throws ClassCastException.
 */
package app.enhance.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ads.loader.load
import app.ads3.EnhanceViewModel
import app.coroutines.EntryComposableProvider as AiImageScreenState
import enhanceargs.EnhanceDialogArguments as EnhanceRequest
import app.gallery.GallerySource
import app.gallery.model.GalleryPhoto
import app.gallery.selection.SelectedPhoto
import app.navigation.navigate as navigateTo
import app.navigation.screens.ScreenNavEntry as EnhanceActions
import presets.PresetType
import app.destinations.AppDestination.Companion.looksScreenRoute as presetDestination
import app.restoration.findActivity

/**
 * The slot types are fixed per kind by the casts in invoke. Flag picks the branch in kinds 0 and 1
 * and is passed through as the first argument otherwise.
 */
class ActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = first as EnhanceViewModel
                val context = second as Context
                val actions = third as EnhanceActions
                val request = fourth as EnhanceRequest
                // Flag is also forwarded as the last argument of startEnhance, so a true value
                // both preloads and marks the enhance.
                if (flag) {
                    // The preload only starts the load. The enhance starts at once and does not wait for
                    // the ad.
                    val rewardedAdProvider = viewModel.rewardedAdProvider
                    // Preload a rewarded ad if none is ready yet
                    if (rewardedAdProvider.loadedAd == null) {
                        // The provider is given the Activity found from the Context, not the
                        // Context itself. No load starts when an ad is already held.
                        rewardedAdProvider.load(context.findActivity())
                    }
                    actions.startEnhance(viewModel, request, true)
                } else {
                    actions.startEnhance(viewModel, request, false)
                }
                return Unit
            }
            1 -> {
                val navController = first as NavHostController
                val state = second as AiImageScreenState
                val router = state.router
                val source = third as GallerySource
                val selectedPhoto = fourth as MutableState<SelectedPhoto?>
                if (flag) {
                    // Finds the first back-stack entry whose route equals the tab's route. When
                    // none matches, the safe calls skip the write but the pop below still runs.
                    val entry = navController.currentBackStack.value.firstOrNull {
                        it.destination.route == state.tab.route
                    }
                    // Written before the pop so the value is already in that entry's saved state
                    // when it becomes current again.
                    entry?.savedStateHandle?.set("switch_to_tab", "AI_IMAGE")
                    router.navigator.popBackStackTo(router.screen.route)
                } else {
                    val presetType = PresetType.IMAGE
                    // The uri stays null when nothing is selected. The destination then gets a
                    // null uri, while imageId still comes from source.
                    var uri: Uri? = null
                    val value = selectedPhoto.value
                    if (value != null) {
                        uri = value.uri
                    }
                    // Source must be a GalleryPhoto here even though it is declared as a
                    // GallerySource. Any other source throws before navigating.
                    val imageId = (source as GalleryPhoto).id
                    navigateTo(router.navigator, presetDestination(presetType, imageId, uri))
                }
                return Unit
            }
            else -> {
                // Passes flag first, then two Float suppliers, an r1_2 and a predicate on it. The
                // returned value becomes the callback's result.
                return x2.q1_2(
                    flag,
                    first as Function0<Float>,
                    second as Function0<Float>,
                    third as x2.r1_2,
                    fourth as Function1<x2.r1_2, Boolean>
                )
            }
        }
    }
}
