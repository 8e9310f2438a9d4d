package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/**
 * Reads the EXIF orientation tag of an image stream.
 */
class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    fun getOrientation(defaultValue: Int): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue)

    /** The integer value of [tag], or [defaultValue] when the image has none. */
    fun readInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
