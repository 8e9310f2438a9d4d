/*
 * Editor event that reports a successful finish together with the resulting image Uri.
 */
package app.bitmap

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : EditorEvent()
