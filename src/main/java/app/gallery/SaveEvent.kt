package app.gallery

import android.net.Uri

/** What the save view model tells its screen while a save runs. */
sealed interface SaveEvent

/** The save started: the screen shows its loader. */
object StartLoading : SaveEvent

/** The save ended (or gave way to another screen): the loader goes. */
object StopLoading : SaveEvent

/** The file is being downloaded before it can be saved. */
object StartDownloading : SaveEvent

/** The result is in the gallery at [contentUri]. */
data class Saved(val contentUri: Uri) : SaveEvent
