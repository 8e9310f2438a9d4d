/*
 * Serves several roles chosen by an integer kind fixed at construction: opening and closing raw
 * resources (as an AssetFileDescriptor for kind 9, otherwise an InputStream), picking a loader for
 * a registry, building a Roboto Medium typeface with variation settings, and mapping image MIME
 * types to a support value. b, d and c work as a set: b names the data class, d opens a resource
 * as that class, and c closes an object of it. So c must only get what d returned for the same
 * kind.
 */
package typeface

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import tap.photo.boost.restoration.R
import java.io.InputStream

class ResourceLoader : d5.h_2, qd.s_2, qd.f_2 {
    val resourceLoaderKind: Int
    val context: Context

    /**
     * The flag argument is not stored, and this constructor keeps the given context for every
     * kind, unlike the two-argument one.
     */
    constructor(context: Context, resourceLoaderKind: Int, flag: Boolean) {
        this.resourceLoaderKind = resourceLoaderKind
        this.context = context
    }

    constructor(context: Context, resourceLoaderKind: Int) {
        this.resourceLoaderKind = resourceLoaderKind
        // Kinds 1, 3, 5 and 12 keep the given context, all others use the application context
        this.context = when (resourceLoaderKind) {
            1, 3, 5, 12 -> context
            else -> context.applicationContext
        }
    }

    fun getRtdnPreferences(): SharedPreferences =
        context.getSharedPreferences("rtdnprefs", Context.MODE_PRIVATE)

    override fun b(): Class<*> = when (resourceLoaderKind) {
        9 -> AssetFileDescriptor::class.java
        else -> InputStream::class.java
    }

    /**
     * The cast throws ClassCastException if data is not the type that b reports for this kind.
     */
    override fun c(data: Any?) {
        when (resourceLoaderKind) {
            9 -> (data as AssetFileDescriptor).close()
            else -> (data as InputStream).close()
        }
    }

    /**
     * The theme is ignored, and an unknown id makes the Resources call throw
     * Resources.NotFoundException.
     */
    override fun d(id: Int, theme: Resources.Theme?, resources: Resources): Any =
        when (resourceLoaderKind) {
            9 -> resources.openRawResourceFd(id)
            else -> resources.openRawResource(id)
        }

    /**
     * A null request gives null; otherwise the result is always based on R.font.roboto_medium, and
     * the !! throws if that lookup yields null.
     */
    fun createTypeface(variationFont: d5.y_2?): Typeface? {
        if (variationFont == null) {
            return null
        }
        val baseTypeface = l6.k.a(context, R.font.roboto_medium)!!
        val settings = variationFont.b.a
        // With no variation settings, the base typeface is returned unchanged.
        if (settings.isEmpty()) {
            return baseTypeface
        }
        // The holder keeps one Paint, created on first use and reused after that; clearing its
        // variation settings before setting the typeface keeps settings from earlier calls out of
        // this result.
        val tempPaint = d5.a0_2.a
        val paint = tempPaint.get() as Paint? ?: Paint().also { tempPaint.set(it) }
        paint.setFontVariationSettings(null)
        paint.setTypeface(baseTypeface)
        val density = c8.f_2.d(context)
        // Integer.MAX_VALUE marks an undefined font weight adjustment
        val weightAdjustment =
            if (Build.VERSION.SDK_INT >= 31 &&
                context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE
            ) {
                // fontWeightAdjustment exists only from API 31, so older devices and the undefined
                // marker both give 0.
                context.resources.configuration.fontWeightAdjustment
            } else {
                0
            }
        // Without an adjustment, the settings are turned into a string together with the display
        // density.
        val variationSettings = if (weightAdjustment == 0) {
            n5.a_2.b(settings, null, a90.a_2(density), 31)
        } else {
            if (settings.size > 0) {
                settings[0]!!
                throw ClassCastException()
            }
            // The adjustment is offset from 400, so +300 gives 700.0 before being passed to
            // zn.f_2.b with 1.0 and 1000.0, and the string then reads 'wght' followed by that
            // number.
            val adjustedWeight = zn.f_2.b(weightAdjustment + 400.0f, 1.0f, 1000.0f)
            (if (settings.isNotEmpty()) "," else "") + "'wght' " + adjustedWeight
        }
        paint.setFontVariationSettings(variationSettings)
        // The result is read back from the Paint, so it carries whatever the variation-settings
        // call applied.
        return paint.typeface
    }

    /**
     * Kinds 9 and 10 build qd.b_2 with this loader, kind 11 with the registry entry looked up for
     * boxed Integer keys and InputStream data, and every other kind builds qd.n_2 with 1.
     */
    override fun s0(registry: qd.x_2): qd.r_2 =
        when (resourceLoaderKind) {
            9 -> qd.b_2(context, this)
            10 -> qd.b_2(context, this)
            11 -> qd.b_2(context, registry.b(Int::class.javaObjectType, InputStream::class.java))
            else -> qd.n_2(context, 1)
        }

    companion object {
        @JvmStatic
        fun getFormatSupport(format: b8.u_2): Int {
            val mimeType = format.n
            if (mimeType == null || !b8.n0_2.i(mimeType)) {
                return j8.a_2.c(0, 0, 0, 0)
            }
            return when (mimeType) {
                "image/avif" ->
                    if (Build.VERSION.SDK_INT >= 34) j8.a_2.c(4, 0, 0, 0) else j8.a_2.c(1, 0, 0, 0)
                "image/heic",
                "image/heif",
                "image/jpeg",
                "image/webp",
                "image/bmp",
                "image/png" -> j8.a_2.c(4, 0, 0, 0)
                else -> j8.a_2.c(1, 0, 0, 0)
            }
        }
    }
}
