package share

import androidx.compose.ui.graphics.asImageBitmap
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsViewModel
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
 * The share screen's view model: the picture of the route's `image` (an AI avatar when `isAvatarPreview`), saved
 * to the photos or shared on a tap; [saveResults] tells the screen how each save went.
 */
class ShareViewModel(private val context: Context, savedStateHandle: SavedStateHandle) : ViewModel() {
    val isAvatarPreview: Boolean = savedStateHandle.get<Boolean>("isAvatarPreview") ?: false
    val feature: String = savedStateHandle.get<String>("feature") ?: ""
    val watermarkRemoved: Boolean = savedStateHandle.get<Boolean>("isWatermarkRemoved") ?: false
    val previewUri: StateFlow<Uri?> = MutableStateFlow(savedStateHandle.get<String>("image")?.let(Uri::parse))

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
    private val saving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = saving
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
            ShareAction.Save -> previewUri.value?.let { save(it) }
            ShareAction.Share -> previewUri.value?.let { share(context, it) }
            ShareAction.RemoveWatermark -> openPurchase("watermark")
            ShareAction.Close -> controller.navigateUp()
            is ShareAction.SelectPreview -> previews?.select(action.preview)
        }
        analytics.logEvent("share_screen_" + action.javaClass.simpleName.lowercase())
    }

    /** Copies [picture] into the device's photos. */
    fun save(picture: Uri) {
        saving.value = true
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "photo_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    val resolver = context.contentResolver
                    val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    resolver.openInputStream(picture)!!.use { input -> resolver.openOutputStream(target)!!.use { input.copyTo(it) } }
                }.isSuccess
            }
            saving.value = false
            saves.send(saved)
        }
    }

    private fun share(context: Context, picture: Uri) {
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, picture)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
