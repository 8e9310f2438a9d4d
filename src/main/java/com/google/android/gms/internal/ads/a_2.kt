package com.google.android.gms.internal.ads

/** The shrinker's string-building helpers that it filed under this name. */
object a_2 {
    /** Appends [value] then [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun j(builder: StringBuilder, value: String?, suffix: String): String = builder.append(value).append(suffix).toString()
}
