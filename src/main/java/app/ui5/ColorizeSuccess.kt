/*
 * Success state carrying the saved comparison file's URI, with a custom toString.
 */
package app.ui5

import android.net.Uri

data class ColorizeSuccess(val afterImageUri: Uri) : ColorizeState() {
    override fun toString(): String = "Success(afterImageUri=$afterImageUri)"
}
