package share

import androidx.compose.ui.graphics.asImageBitmap
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsViewModel
import app.destinations.AppDestination
import app.enhance.ui.savedRoute
import app.gallery.SaveViewModel
import app.gallery.Saved
import navigation.ScreenArguments
import navigation.booleanArg
import transformation.TransformationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import previews.AvatarPreviewsViewModel
import previews.select
import shareargs.ShareArguments

/**
 * The share screen's view model (SaveDestination, AppDestination 14): the picture of the route's
 * `savedImageContentUri` (else `originalImageUri`; an AI avatar when `isAvatarPreview`), saved to the photos
 * through the first commit's [SaveViewModel] (counted; its save takes no watermark flag into account), then the
 * post-save screen; or shared on a tap. [saveResults] tells the screen how each save went.
 */
class ShareViewModel(private val context: Context, savedStateHandle: SavedStateHandle, private val saver: SaveViewModel) : ViewModel() {
    private val arguments = ScreenArguments(savedStateHandle)
    val isAvatarPreview: Boolean = savedStateHandle.get<Boolean>("isAvatarPreview") ?: false
    val feature: String = arguments.raw("transformationAnalyticsName") ?: ""
    val watermarkRemoved: Boolean = savedStateHandle.get<Boolean>("isWatermarkRemoved") ?: false
    val previewUri: StateFlow<Uri?> =
        MutableStateFlow((arguments.raw("savedImageContentUri") ?: arguments.raw("originalImageUri"))?.let(Uri::parse))

    /** The shared file is a video (its "isVideo" argument): the screen shows no picture preview for it. */
    val isVideo: Boolean = savedStateHandle.get<Boolean>("isVideo") ?: false

    /** The shared picture, decoded for the screen (null for a video or while it loads). */
    val preview: StateFlow<androidx.compose.ui.graphics.ImageBitmap?> = MutableStateFlow<androidx.compose.ui.graphics.ImageBitmap?>(null).also { state ->
        val uri = previewUri.value
        if (uri != null && !isVideo) viewModelScope.launch {
            state.value = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) } }.getOrNull()
            }?.asImageBitmap()
        }
    }
    /** True while the save runs (the save view model's loader). */
    val isSaving: StateFlow<Boolean> = saver.adVisibility
    private val exits = Channel<Unit>(Channel.BUFFERED)
    val exitEvents = exits.receiveAsFlow()
    private val saves = Channel<Boolean>(Channel.BUFFERED)
    val saveResults = saves.receiveAsFlow()

    /** Back: the screen goes (after its exit shows, for the avatar previews). */
    fun onBack(context: Context, arguments: ShareArguments, analytics: AnalyticsViewModel, controller: NavController, isExiting: MutableState<Boolean>) {
        analytics.logEvent("share_screen_closed")
        if (isAvatarPreview) {
            isExiting.value = true
            exits.trySend(Unit)
        }
        controller.navigateUp()
    }

    fun onAction(
        action: ShareAction,
        context: Context,
        analytics: AnalyticsViewModel,
        previews: AvatarPreviewsViewModel?,
        controller: NavController,
        openPurchase: (String) -> Unit,
    ) {
        when (action) {
            ShareAction.Save -> previewUri.value?.let { save(it) { saved -> openSaved(controller, saved) } }
            ShareAction.Share -> previewUri.value?.let { share(context, it) }
            ShareAction.RemoveWatermark -> openPurchase("watermark")
            ShareAction.Close -> controller.navigateUp()
            is ShareAction.SelectPreview -> previews?.select(action.preview)
        }
        analytics.logEvent("share_screen_" + action.javaClass.simpleName.lowercase())
    }

    /** What runs once the picture is in the photos (the post-save screen). */
    private var onSaved: ((Uri) -> Unit)? = null

    init {
        viewModelScope.launch {
            saver.eventStream.collect { event ->
                if (event is Saved) {
                    saves.send(true)
                    onSaved?.invoke(event.contentUri)
                }
            }
        }
    }

    /** Saves [picture] through the save view model; [then] gets the saved copy. */
    fun save(picture: Uri, then: (Uri) -> Unit = {}) {
        onSaved = then
        val type = TransformationType.entries.firstOrNull { it.name == feature } ?: TransformationType.ENHANCE
        saver.onSave(type, picture, withWatermark = true, enhanceModel = null)
    }

    /** Whether a save shows the rewarded save ad first (the route's "showAd"). */
    val adsEnabled: Boolean get() = arguments.booleanArg("showAd")

    /** [save] of the shared picture, from the screen's [activity] ([then] gets the saved copy). */
    fun save(activity: android.app.Activity, then: ((Uri) -> Unit)?) {
        previewUri.value?.let { save(it, then ?: {}) }
    }

    /** The post-save screen for the copy at [saved], in place of this one. */
    private fun openSaved(controller: NavController, saved: Uri) {
        val route = savedRoute(saved, null, arguments.booleanArg("showAd"), feature.ifEmpty { TransformationType.ENHANCE.name })
        controller.navigate(route) { popUpTo(AppDestination(14).route()) { inclusive = true } }
    }

    private fun share(context: Context, picture: Uri) {
        // Other apps read the picture through the app's file provider: a file:// address leaving the app throws.
        val stream = if (picture.scheme == "file") androidx.core.content.FileProvider.getUriForFile(context, context.packageName, java.io.File(picture.path!!)) else picture
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, stream)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
