package graphics

import android.graphics.Bitmap

/** A picture the drawing code draws: the Android bitmap it holds. */
class BitmapHolder(val bitmap: Bitmap)
