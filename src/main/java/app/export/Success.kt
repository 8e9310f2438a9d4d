/*
 * An export outcome that carries the content URI of the saved media item.
 */
package app.export

import android.net.Uri

data class Success(
    val contentUri: Uri,
) : EnhanceOutcome()
