package imaging

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat

/** The bitmap's pixels as a 4-channel Mat. */
fun Bitmap.toMat(): Mat = Mat().also { Utils.a(this, it, false) }
