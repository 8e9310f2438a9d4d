/*
 * Result event holding the prepared input bitmap for one request.
 */
package app.contrast.save

import android.graphics.Bitmap

internal data class InputImagePrepared(val inputImage: Bitmap, val requestId: String) : ResultEvent()
