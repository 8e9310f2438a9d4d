// caseTen's settings cache (Firebase Sessions) and caseFour's text field cursor handle (Compose foundation) are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.net.toUri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.analytics.ProcessingViewModel
import app.args.getStringArgument
import app.navigation.args.NavControllerHolder as AnalyticsCallback
import app.editresult.AnalyticsEvent
import app.editresult.ImageSaveResult
import app.editstate.EditToolState
import app.enhance.ui.ScreenDestinationRenderer
import events.EventFactory.eventOf
import ai.avatars.couple.CoupleSelectionViewModel as ExamplesViewModel
import app.navigation.update
import app.flags.AnalyticsFlag
import app.screen.CursorDragObserver as CoroutineLauncher
import app.fonts.FontRegistry
import app.home.HomeViewModel
import app.home2.HomeScreen
import app.integrity.result.IntegrityErrorType
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as CoroutineTask
import androidx.compose.foundation.pager.PagerState as Owner
import app.nav.NavigatorAdapter
import app.navigation.NavigatorTask
import app.navigation.args.readResult
import app.navigation.args.NavControllerHolder
import app.navigation.host.NavHostControllerHolder
import app.navigation.results.clearResult
import app.navigation.results.consumeResult
import app.navigation.routes.navigateTo
import app.pager.launchScrollTo
import app.paths.assetPath
import app.retry.RetryDirections as PaymentRetryHandler
import cache.SettingsCache as PreferenceStore
import app.background.tasks.updateCache
import app.preload.PresetsViewModel
import presets.PresetStatusViewModel as VideoPreloadViewModel
import androidx.compose.ui.input.pointer.PointerInputScope as ScreenViewModel
import app.screen.handleInitialDeepLink
import app.screen.performScreenBackgroundAction
import app.colorize2.ColorizeViewModel as ToolItemHolder
import app.coroutines.EnhancedImagesViewModel as EnhanceViewModel
import avatarsetup.AvatarSetupViewModel as WalkthroughViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.navigation.NavBackStackEntry as MediaItem
import preset.PresetCategoryModel
import app.preset.PresetScreenType as PresetKind
import tap.photo.boost.restoration.R
import ui.model.PresetUiModel

/**
 * The edited image comes from the caller's state. The before-image is read from the passed results
 * before either key is consumed, so it is still available here.
 */
internal fun caseZero(
    args: AnalyticsEvent,
    filterArgs: MediaItem,
    enhanceViewModel: EnhanceViewModel,
    showEditFilter: MutableState<Uri?>
) {
    // Nothing is read, consumed or filtered unless the caller already holds an edited URI.
    val editedUri = showEditFilter.value
    if (editedUri != null) {
        val returnedBeforeUri = filterArgs.readResult("ArgumentsFromEditTool_BEFORE_IMAGE_URI") as Uri?

        args.consumeResult("ArgumentsFromEditTool_BEFORE_IMAGE_URI")
        args.consumeResult("ArgumentsFromEditTool_AFTER_IMAGE_URI")

        // This tests the before-image, not editedUri, which is already known to be non-null. The
        // redo stack is cleared only when a before-image was returned.
        val hasEditedUri = returnedBeforeUri != null
        // The filter runs in the enhance view model's scope, so it is cancelled with that view
        // model rather than with the caller.
        enhanceViewModel.viewModelScope.launch {
            enhanceViewModel.filterPendingEdit(
                editedUri = editedUri,
                beforeUri = returnedBeforeUri,
                clearRedoStack = hasEditedUri
            )
        }
    }
}

internal fun caseOne(
    showSaveDialog: State<Boolean?>,
    viewModel: ToolItemHolder,
    enhanceViewModel: EnhanceViewModel,
    nav: NavigatorAdapter
) {
    // Both null and false skip this, so nothing is colorized unless the dialog answer is exactly true.
    if (showSaveDialog.value == true) {
        // Requires getAfterImageUri() to be non-null. The !! throws NullPointerException
        // otherwise, and that happens before CLICKED_YES is consumed.
        viewModel.startColorize(enhanceViewModel.getAfterImageUri()!!)

        // This runs only after the colorize has been started.
        nav.consumeResult("CLICKED_YES")
    }
}

internal fun caseTwo(
    showPaymentRetryDialog: MutableState<Boolean?>,
    viewModel2: ProcessingViewModel,
    paymentRetryHandler: PaymentRetryHandler,
    nav: () -> Unit
) {
    // Only an exact true acts. The event is tracked first, then the retry handler is consumed,
    // then nav is invoked.
    if (showPaymentRetryDialog.value == true) {
        viewModel2.track(eventOf("payment_retry"))
        paymentRetryHandler.consume()
        nav()
    }
}

internal fun caseThree(
    imageUriList: MutableState<List<String>?>,
    imageEditArgs: MediaItem,
    analyticsCallback: AnalyticsCallback,
    screenDestinationRenderer: ScreenDestinationRenderer
) {
    // A null list does nothing. An empty list returns at the firstOrNull step, before any keys are
    // registered or an image is opened. Only the first entry is used, so a list of [a, b] opens a,
    // together with the album name, which may be null.
    imageUriList.value?.let { uriList ->
        val albumName = imageEditArgs.readResult("ArgumentsFromMediaPicker_ALBUM_NAME") as String?
        val imageUri = uriList.firstOrNull()?.toUri() ?: return
        analyticsCallback.registerArgumentKeys()
        screenDestinationRenderer.openImage(imageUri, albumName)
    }
}

internal fun caseFour(
    scope: CoroutineScope,
    screenViewModel: ScreenViewModel,
    coroutineLauncher: CoroutineLauncher,
    coroutineTask: CoroutineTask
) {
    // With UNDISPATCHED, each block runs on the calling thread up to its first suspension. The
    // background action therefore starts before the deep-link handling is launched, and both then
    // continue concurrently in scope.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        screenViewModel.performScreenBackgroundAction(coroutineLauncher)
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        screenViewModel.handleInitialDeepLink(coroutineTask)
    }
}

internal fun caseFive(
    showHandleBelt: MutableState<Boolean>,
    currentSelectedToolName: MutableState<List<String>>,
    selectedToolItem: MutableState<servicetype.TransformationServiceType?>,
    dialogHost: DialogHost
) {
    val currentSelectedTool = selectedToolItem.value?.id
    // All three must hold: the selected tool id is seedream-grid, at least one tool name is
    // selected, and the belt is not yet shown. Setting the belt flag before applying the presets
    // makes a repeated call with the same state do nothing.
    if (currentSelectedTool == "seedream-grid"
        && currentSelectedToolName.value.isNotEmpty()
        && !showHandleBelt.value
    ) {
        // The cast throws ClassCastException if the dialog host's toolState is not an
        // EditToolState.
        showHandleBelt.value = true
        (dialogHost.toolState as EditToolState).applyPresets(currentSelectedToolName.value)
    }
}

internal fun caseSix(
    toolReference: PresetUiModel?,
    tools: List<PresetUiModel>,
    pagerState: Owner,
    coroutineScope: CoroutineScope
) {
    if (toolReference != null) {
        // Matches by name and takes the first hit. If the name is absent, indexOfFirst gives -1
        // and no scroll happens. For example, tools named [A, B, C] with reference B scroll to
        // page 1.
        val initialIndex = tools.indexOfFirst { it.name == toolReference.name }
        if (initialIndex != -1) {
            pagerState.launchScrollTo(initialIndex, coroutineScope)
        }
    }

}

internal fun caseSeven(
    privacySent: MutableState<String?>,
    screenViewModel: NavControllerHolder,
    viewModel: WalkthroughViewModel,
    hasPendingUploadState: MutableState<Boolean>
) {
    // A null value means nothing was returned. Otherwise the camera result key is cleared, the
    // string becomes the pending image URI, and the upload state is dismissed, in that order.
    privacySent.value?.let { sent ->
        screenViewModel.clearResult("ArgumentsFromPackCamera_IMAGE_URI")
        viewModel.pendingImageUri.set(sent)
        ScreenDestinationRenderer.dismiss(hasPendingUploadState)
    }
}

internal fun caseEight(
    integrityErrorType: MutableState<IntegrityErrorType>,
    nav: NavigatorTask,
    errorStringId2: MutableIntState,
    buttonStringId: MutableIntState
) {
    // A missing argument falls back to Other. valueOf throws IllegalArgumentException for any
    // string that is not an IntegrityErrorType entry name.
    integrityErrorType.value = IntegrityErrorType.valueOf(
        value = nav.getStringArgument("integrityErrorType") ?: "Other"
    )
    // The branches go by ordinal, so they follow the declaration order of IntegrityErrorType.
    // Ordinals 0 and 1 set identical strings, and any ordinal above 3 leaves both ids at their
    // previous values.
    when (integrityErrorType.value.ordinal) {
        0 -> {
            errorStringId2.intValue = R.string.integrity_error_play_store_version_message
            buttonStringId.intValue = R.string.integrity_error_button_google_play
        }

        1 -> {
            errorStringId2.intValue = R.string.integrity_error_play_store_version_message
            buttonStringId.intValue = R.string.integrity_error_button_google_play
        }

        2 -> {
            errorStringId2.intValue = R.string.integrity_error_play_services_account_not_found_message
            buttonStringId.intValue = R.string.integrity_error_button_google_account
        }

        3 -> {
            errorStringId2.intValue = R.string.integrity_error_other_message
            buttonStringId.intValue = R.string.integrity_error_button_google_play
        }
    }
}

internal fun caseNine(
    presetsViewModel: PresetsViewModel,
    viewModel: State<PresetCategoryModel?>,
    effects: MutableState<List<PresetUiModel>>,
    videoPreloadViewModel: VideoPreloadViewModel
) {
    // Preloading happens only for VIDEO presets that have at least one effect and a loaded
    // category.
    if (presetsViewModel.kind == PresetKind.VIDEO && effects.value.isNotEmpty()) {
        viewModel.value?.let { category ->
            val thumbnailKeys = effects.value
                .filter { it.videoUrl != null }
                .associate { it.id.toLong() to it.videoUrl!! }
            val categoryId = category.id
            // The category id is captured before launching, so the coroutine uses the value from
            // the moment of the call.
            videoPreloadViewModel.viewModelScope.launch {
                videoPreloadViewModel.preloadVideos(categoryId, thumbnailKeys)
            }
        }
    }
}

internal fun <T> caseTen(
    fetchGoogleAuthKey: Preferences.Key<T>,
    fetchGoogleAuthValue: T?,
    localStoreHolder: MutablePreferences,
    sendCallback: PreferenceStore
) {
    // A non-null value is written under the key, and a null value removes the key instead, so no
    // null entry is stored. In both cases the mutated preferences are then passed to updateCache.
    fetchGoogleAuthValue?.let { value ->
        localStoreHolder[fetchGoogleAuthKey] = value
    } ?: run {
        localStoreHolder.remove(fetchGoogleAuthKey)
    }
    sendCallback.updateCache(localStoreHolder)
}

internal fun caseEleven(
    updatedImageList: MutableList<Uri>,
    args: ImageSaveResult,
    sendResultToPreviousScreen: MutableState<Uri?>,
    updateItemInImageArray: MutableIntState
) {
    // Without a saved URI, neither result key is consumed and the index is kept.
    val imageUri = sendResultToPreviousScreen.value ?: return
    // An index of -1, which this function sets afterwards, falls outside indices, so no slot is
    // overwritten.
    val currentIndex = updateItemInImageArray.intValue

    // Safe bounds check
    if (currentIndex in updatedImageList.indices) {
        updatedImageList[currentIndex] = imageUri
    }

    // The reset keeps a later call from writing into the same slot. Both result keys are consumed
    // even when the index was out of range and nothing was replaced.
    updateItemInImageArray.intValue = -1
    args.consumeResult("CLICK_ACTION")
    args.consumeResult("SAVED_IMAGE_URI")
}

internal fun caseTwelve(
    showDialog: MutableState<Boolean?>,
    nav: NavHostControllerHolder,
    viewModel: HomeViewModel,
    arguments: AnalyticsFlag,
) {
    // Only an exact true acts. The gender result is consumed before navigating to the walkthrough,
    // and the completion lambda passed there is empty.
    if (showDialog.value == true) {
        nav.consumeResult("ArgumentsFromPhotoExamples_GENDER_SELECTED")
        HomeScreen.navigateToWalkthrough(viewModel, arguments) { }
    }
}

internal fun caseThirteen(
    sentImageUri: MutableState<String?>,
    startScreenArgs: MediaItem,
    viewModel: HomeViewModel,
    warmupEditor: HomeScreen
) {
    sentImageUri.value?.let { imageUri ->
        startScreenArgs.savedResults().set(null, "ArgumentsFromPackCamera_IMAGE_URI")
        viewModel.pendingImageUri.set(imageUri)
        navigateTo(warmupEditor.navigator.navController, "GenderSelectionDestination")
    }
}

internal fun caseFourteen(
    fontRegistry: FontRegistry,
    applicationContext: Context,
    folder: String,
    extension: String
) {
    // Each registered font is loaded from the path that assetPath builds from folder, file name
    // and extension. A font whose asset fails to load is skipped, and its typeface stays as it
    // was.
    for ((_, font) in fontRegistry.fonts) {
        val fontPath = assetPath(
            folder,
            font.fileName,
            extension
        )

        val tf = try {
            Typeface.createFromAsset(applicationContext.assets, fontPath)
        } catch (e: Exception) {
            // Skip fonts whose asset can't be loaded
            continue
        }

        try {
            // The style comes from case-sensitive substrings of the style name. For example,
            // BoldItalic contains both and maps to BOLD_ITALIC, Bold maps to BOLD, and Regular
            // maps to NORMAL.
            val isItalic = font.style.contains("Italic")
            val isBold = font.style.contains("Bold")

            val newStyle = if (isItalic && isBold) {
                Typeface.BOLD_ITALIC
            } else if (isItalic) {
                Typeface.ITALIC
            } else if (isBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }

            // Only create a new synthetic bold/italic Typeface if we actually need one.
            font.typeface = if (tf.style != newStyle) {
                Typeface.create(tf, newStyle)
            } else {
                tf
            }
        } catch (e: Exception) {
            // The font keeps its previous typeface
        }
    }
}

internal fun caseDefault(
    replaceImageUri: MutableState<List<String>?>,
    args: AnalyticsCallback,
    select: MutableState<Boolean>,
    viewModel: ExamplesViewModel
) {
    // This follows the same first-URI rule as caseThree: a null list does nothing, and an empty
    // list returns before keys are registered. The select flag decides the target, with true
    // updating selectedImageUri and false updating replacedImageUri.
    replaceImageUri.value?.let { rawImageUris ->
        val imageUri = rawImageUris.firstOrNull()?.toUri() ?: return
        args.registerArgumentKeys()
        if (select.value) {
            viewModel.selectedImageUri.update(
                imageUri
            )
        } else {
            viewModel.replacedImageUri.update(
                imageUri
            )
        }
    }
}
