package app.bottombar

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File

/** The font file helpers of androidx.core (a temp file, a font resource copied into it) as the typeface code calls them. */
object FontFileUtil {
    @JvmStatic
    fun getTempFile(context: Context?): File? = TypefaceCompatUtil.getTempFile(context!!)

    @JvmStatic
    fun copyToFile(file: File, resources: Resources?, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources!!, id)
}
