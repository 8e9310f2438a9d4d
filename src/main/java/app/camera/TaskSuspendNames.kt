package app.camera

import androidx.lifecycle.SavedStateHandle
import app.bitmap.BrightenViewModel
import app.brighten.BrightenImageViewModel
import app.contrast.edit.ContrastImageViewModel
import app.cropimage.CropViewModel
import app.face.mnn.VisionConfig
import app.settings.SettingsViewModel
import app.ui.editor.EditorViewModel
import billing.BillingClientManager
import boost.BoostManager
import logging.AppLogger
import media.ResolutionProvider

// The members TaskSuspendLambda reads under other names, joined to the ones the classes have.

/** The log of the merged tasks (the levels whose messages the shrinker dropped). */
internal val com.google.firebase.logger.Logger.Companion.tree: AppLogger get() = AppLogger

internal val BrightenViewModel.arguments: SavedStateHandle get() = brightenImageArguments.savedStateHandle
internal val BrightenViewModel.resolutionProvider: ResolutionProvider get() = imageResolutionByPerformanceProvider

internal val BrightenImageViewModel.arguments: SavedStateHandle get() = brightenImageArguments.savedStateHandle
internal val BrightenImageViewModel.resolutionProvider: ResolutionProvider get() = imageResolutionByPerformanceProvider

internal val EditorViewModel.arguments: SavedStateHandle get() = removeImageArguments.savedStateHandle
internal val EditorViewModel.resolutionProvider: ResolutionProvider get() = imageResolutionByPerformanceProvider

internal val ContrastImageViewModel.arguments: SavedStateHandle get() = contrastImageArgumentsViewModel.savedStateHandle
/** The contrast tool loads within the default limit. */
internal val ContrastImageViewModel.resolutionProvider: ResolutionProvider get() = ResolutionProvider()

internal val CropViewModel.arguments: SavedStateHandle get() = cropImageArgumentsViewModel.savedStateHandle
internal val CropViewModel.resolutionProvider: ResolutionProvider get() = imageResolutionByPerformanceProvider

internal var VisionConfig.isInitialized: Boolean
    get() = initialized
    set(value) { initialized = value }

internal val SettingsViewModel.collectionPreferences get() = sessionRecorderCache

internal val BoostManager.storage get() = boostBalancePreferences

internal fun BillingClientManager.client() = billingClient()
