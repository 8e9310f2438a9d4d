package app.preview

import android.net.Uri
import app.events.ComposableFunction

/** An intent that carries the image it is about ([uri]; null: the shown result's). */
interface UriHolder {
    val uri: Uri?
}

/** What the user does on the image preview (ImagePreviewIntentHandler handles each; PreviewStyle picks a style). */
object ExitRequested : ComposableFunction

object WatermarkToggledOff : ComposableFunction

object ViewModelActionRequested : ComposableFunction

object ResetSelectedIndex : ComposableFunction

data class ShareImage(override val uri: Uri?) : ComposableFunction, UriHolder

/** Image to video ("Bring alive") of [uri]. */
data class BringAlive(override val uri: Uri?) : ComposableFunction, UriHolder

object NavigateWithImage : ComposableFunction

/** Opens the preview of [uri], its position in the shown images kept (ImagePreviewEmitter). */
data class SaveImage(override val uri: Uri?) : ComposableFunction, UriHolder
