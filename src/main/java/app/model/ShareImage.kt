package app.model

import android.graphics.Bitmap

/** The picture the share screen shows: the saved photo's preview, or null while it loads. */
data class ShareImage(val bitmap: Bitmap?)
