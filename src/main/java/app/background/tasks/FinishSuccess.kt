/*
 * Result event reporting success along with the Uri of the finished image.
 */
package app.background.tasks

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : ResultEvent()
