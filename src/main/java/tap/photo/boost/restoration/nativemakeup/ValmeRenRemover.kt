/*
 * Turns the float-array list into an array and hands it, with the bitmap, to
 * ValmeRenStandIn.removeValmeRenNative, returning that call's bitmap.
 */
package tap.photo.boost.restoration.nativemakeup

import android.graphics.Bitmap

import java.util.ArrayList

object ValmeRenRemover {
    @JvmStatic
    fun removeValmeRen(originalBitmap: Bitmap, polySet: ArrayList<FloatArray>): Bitmap {
        // toTypedArray builds a new array, but the inner FloatArrays are shared, not copied.
        return removeValmeRenNative(originalBitmap, polySet.toTypedArray())
    }
    @JvmStatic
    private fun removeValmeRenNative(
        originalBitmap: Bitmap,
        polySet: Array<FloatArray>
    ): Bitmap = ValmeRenStandIn.removeValmeRenNative(originalBitmap, polySet)
}
