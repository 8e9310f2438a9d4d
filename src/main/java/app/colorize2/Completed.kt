/*
 * Success result holding the transformed image's Uri, a ThumbnailCache subtype.
 */
package app.colorize2

import android.net.Uri

data class Completed(
    val transformedImageUri: Uri,
) : ThumbnailCache()
