/*
 * Carries the Uri of the finished image as a brighten result, with value equality: two instances
 * are equal and hash alike exactly when their Uris are equal.
 */
package app.editor.brighten

import android.net.Uri

internal class FinishSuccess(val afterImageUri: Uri) : BrightenResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishSuccess) return false

        if (afterImageUri != other.afterImageUri) return false

        return true
    }

    override fun hashCode(): Int {
        return afterImageUri.hashCode()
    }

    override fun toString(): String {
        return "FinishSuccess(afterImageUri=$afterImageUri)"
    }

}
