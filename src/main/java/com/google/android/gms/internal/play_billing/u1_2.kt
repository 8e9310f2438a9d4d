package com.google.android.gms.internal.play_billing

/** String building helpers the shrunk code calls (members added by the parts that call them). */
object u1_2 {
    /** A builder holding [first] then [second]. */
    @JvmStatic
    fun l(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
