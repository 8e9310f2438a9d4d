/*
 * A successful save, holding the content Uri of the new entry.
 */
package app.gallery

import android.net.Uri

data class SaveSuccess(val contentUri: Uri) : SaveResult() {
    override fun toString(): String = "Success(contentUri=$contentUri)"
}
