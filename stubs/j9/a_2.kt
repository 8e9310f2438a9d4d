// Stand-in for the GPU image-filter renderer under its obfuscated name (c = set image,
// b = set filter, a = render): the CPU renderer stand-in under the names these callers use.
package j9

import android.content.Context
import android.graphics.Bitmap
import imagefilter.ImageFilter
import imagefilter.ImageFilterRenderer

class a_2(context: Context) : ImageFilterRenderer() {
    fun c(bitmap: Bitmap) = setBitmap(bitmap)

    fun b(filter: ImageFilter?) = setFilter(filter)

    fun a(): Bitmap? = render()
}
