package images

import android.net.Uri

/** A saved photo as the share screen's handler shares it: its content URI. */
interface SavedImage {
    fun resolveUri(): Uri
}
