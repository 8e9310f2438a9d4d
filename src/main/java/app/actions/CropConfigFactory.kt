/*
 * Builds crop settings on demand as a Function0. The constructor used fixes kind, and invoke
 * returns either a crop outline property built from an aspect-ratio holder, or a value made from a
 * corner style's radius.
 */
package app.actions

import cropimage.ListItem
import kotlin.jvm.functions.Function0
import theme.CornerStyle

/**
 * Only the two public constructors set kind, so kind is 0 or 1 and source always has the type its
 * branch casts to.
 */
class CropConfigFactory private constructor(val kind: Int, val defaultRatio: Float, val source: Any?) : Function0<Any?> {
    constructor(defaultRatio: Float, source: W.X_2<*>) : this(0, defaultRatio, source)
    constructor(source: CornerStyle?, defaultRatio: Float) : this(1, defaultRatio, source)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val source = this.source as W.X_2<*>
                val isCustom = ((source.value as ListItem?) == ListItem.CUSTOM)
                val aspectRatioType = i8.c_2()
                val liveAspectRatio = j8.b_2(aspectRatioType)
                // CUSTOM takes i8.a_2.b. Any other item gives its width over height as a float,
                // for example 16 by 9 gives about 1.778. The holder must hold a non-null item
                // whenever it is not CUSTOM.
                val minimumAspectRatio = if (isCustom) {
                    i8.a_2.b
                } else {
                    val value = source.value as ListItem
                    i8.a_2(value.width.toFloat() / value.height)
                }
                val flags = j8.f_2.Dynamic
                val backgroundColor = F0.i_2.b
                val cropOutlineProperty = j8.c_2(flags, defaultRatio, backgroundColor, liveAspectRatio, minimumAspectRatio)
                return cropOutlineProperty
            }
            else -> {
                val source = this.source as CornerStyle?
                val passPartouts = source?.radius ?: defaultRatio
                val passPartoutValue = v.e_2.a(passPartouts)
                return passPartoutValue
            }
        }
    }
}
