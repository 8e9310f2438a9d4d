package app.gallery.intent

import android.net.Uri
import app.mvi.UiIntent

/** The photo gallery's intents that leave it (IntentHandler kind 0). */
sealed interface GalleryNavigationIntent : UiIntent

object BackIntent : GalleryNavigationIntent

/** The selection is done: it goes back to the screen that opened the gallery. */
object DoneIntent : GalleryNavigationIntent

/** The photo gallery's intents on its own content (IntentHandler kind 0). */
sealed interface GalleryActionIntent : UiIntent

object OpenSettingsIntent : GalleryActionIntent

object RequestPermissionIntent : GalleryActionIntent

/** A tap on [image] of the album [albumName]: it is selected, or deselected when it already is. */
data class ImageClickIntent(val image: Uri, val albumName: String?) : GalleryActionIntent
