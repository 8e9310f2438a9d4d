/*
 * Carries the saved file's uri as the colorize tool's result; its toString shows only that uri.
 */
package app.colorize3

import android.net.Uri

data class ColorizeSuccess(val afterImageUri: Uri) : CacheStore() {
    override fun toString(): String = "Success(afterImageUri=$afterImageUri)"
}
