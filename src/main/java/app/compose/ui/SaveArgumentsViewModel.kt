package app.compose.ui

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.photo.coroutines.MutableStateHolder
import app.work.ArgumentsHelper

/**
 * The share screen's arguments and state as ScreenEventHandler kind 7 reads them: the route's arguments ([handle]:
 * transformationAnalyticsName, presetName, savedImageContentUri), the analytics, the toasts, and whether the image
 * is shared with the watermark ([watermarkState], turned off by the watermark toggle).
 */
class SaveArgumentsViewModel(
    @JvmField val handle: SavedStateHandle,
    @JvmField val analytics: app.analytics.Analytics,
    @JvmField val messenger: toast.Toaster,
) : ViewModel() {
    @JvmField
    val watermarkState = MutableStateHolder<Any?>(true)

    val sharedWithWatermark: Boolean get() = watermarkState.value == true

    /** The saved image to share (savedImageContentUri), or null. */
    val imageUri: Uri? get() = ArgumentsHelper.getUri(handle, "savedImageContentUri")
}
