package pickerintents

import media.MediaItem
import mvi.UiIntent

/** Where the media picker asks to go (EditIntentHandler kind 0). */
sealed interface NavigationIntent : UiIntent

/** Leave the picker with nothing picked. */
object NavigateBack : NavigationIntent

/** Hand the picked photos back to the screen that opened the picker (Done). */
object NavigateNext : NavigationIntent

/** A tap inside the media picker (EditIntentHandler kind 0). */
sealed interface PickerIntent : UiIntent

/** Open the app's page in the system settings. */
object OpenExternal : PickerIntent

/** Ask for photo access again. */
object LaunchRequest : PickerIntent

/** A photo of the album [albumName] was tapped: picked, or dropped again when it was picked. */
data class ToggleItem(val item: MediaItem, val albumName: String) : PickerIntent

/** The album [albumId] was chosen. */
data class SelectAlbum(val albumId: Long) : PickerIntent
