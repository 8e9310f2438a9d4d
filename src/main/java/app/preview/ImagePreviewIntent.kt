package app.preview

import android.net.Uri
import app.events.ComposableFunction

/** What the user does on the image preview (ImagePreviewIntentHandler handles each; PreviewStyle picks a style). */
object ExitRequested : ComposableFunction

object WatermarkToggledOff : ComposableFunction

/** The preview's Save: the view model's save (SwitchFunction0 kind 23) of the selected generation's result. */
object ViewModelActionRequested : ComposableFunction

object ResetSelectedIndex : ComposableFunction

/** To the looks of image presets of theme [id] with the selected image (ActionCallback kind 1). */
data class NavigateWithImage(val id: Long?) : ComposableFunction

data class ShareImage(val uri: Uri?) : ComposableFunction

/** Image to video ("Bring alive") of [uri]. */
data class BringAlive(val uri: Uri?) : ComposableFunction

/**
 * A tap on the shown image ([uri]; null: the selected result's): ThrottledPickAction kind 0 hands it on, and
 * ImagePreviewEmitter opens that image's preview.
 */
data class UriHolder(val uri: Uri?) : ComposableFunction

/** The handler's name of [UriHolder] (its SaveImage branch hands it to ImagePreviewEmitter). */
typealias SaveImage = UriHolder
