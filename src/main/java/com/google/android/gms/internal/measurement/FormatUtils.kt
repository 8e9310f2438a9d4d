package com.google.android.gms.internal.measurement

object FormatUtils {
    /** Guava's Strings.lenientFormat(template, args). */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)
}
