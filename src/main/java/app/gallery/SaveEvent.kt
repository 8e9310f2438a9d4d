package app.gallery

import android.net.Uri

/** What the save view model tells its screen while a save runs. */
sealed interface SaveEvent

/** The result is in the gallery at [contentUri]. */
data class Saved(val contentUri: Uri) : SaveEvent
