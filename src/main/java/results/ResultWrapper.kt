package results

import android.graphics.Bitmap

/** The result screen's pictures: the photo before and, once made, after. */
data class ResultWrapper(val before: Bitmap, val after: Bitmap?)
