package com.google.android.gms.internal.measurement

object Checks {
    /** Throws IllegalArgumentException([message]) when [expression] is false. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
