/*
 * Result event giving the URI of the finished after image.
 */
package app.beforeafter

import android.net.Uri

data class FinishSuccess(val afterImageUri: Uri) : ResultEvent()
