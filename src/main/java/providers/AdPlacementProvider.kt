package providers

import android.content.Context
import com.squareup.moshi.Moshi
import imagefilter.ImageFilter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides the photo filters of the filters tool: the list is read from the filters.json asset
 * (with [moshi], on [dispatcher]); each name listed there maps to a colour transform.
 */
class AdPlacementProvider(
    val context: Context,
    val moshi: Moshi,
    val dispatcher: CoroutineDispatcher,
) {
    /** The filter of that name, or null when there is none. */
    fun getFilter(name: String): ImageFilter? = FILTERS[name]?.let { ImageFilter.colorMatrix(it) }

    companion object {
        private fun saturation(s: Float): FloatArray {
            val r = 0.213f * (1 - s); val g = 0.715f * (1 - s); val b = 0.072f * (1 - s)
            return floatArrayOf(r + s, g, b, 0f, 0f, r, g + s, b, 0f, 0f, r, g, b + s, 0f, 0f, 0f, 0f, 0f, 1f, 0f)
        }

        private fun scale(r: Float, g: Float, b: Float, offset: Float = 0f) =
            floatArrayOf(r, 0f, 0f, 0f, offset, 0f, g, 0f, 0f, offset, 0f, 0f, b, 0f, offset, 0f, 0f, 0f, 1f, 0f)

        private val FILTERS = mapOf(
            "Mono" to saturation(0f),
            "Noir" to saturation(0f).also { m -> for (i in 0 until 15) if (i % 5 != 4) m[i] *= 1.3f; for (i in 0..2) m[i * 5 + 4] = -40f },
            "Sepia" to floatArrayOf(0.393f, 0.769f, 0.189f, 0f, 0f, 0.349f, 0.686f, 0.168f, 0f, 0f, 0.272f, 0.534f, 0.131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f),
            "Vivid" to saturation(1.6f),
            "Fade" to saturation(0.6f).also { m -> for (i in 0..2) m[i * 5 + 4] = 30f },
            "Warm" to scale(1.12f, 1.02f, 0.85f),
            "Cool" to scale(0.88f, 1.0f, 1.15f),
            "Bright" to scale(1.0f, 1.0f, 1.0f, 35f),
        )
    }
}
