/*
 * An editor event carrying the Uri of the finished after-image.
 */
package app.ui.editor

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : EditorEvent()
