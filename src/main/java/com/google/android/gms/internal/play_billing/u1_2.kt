// R8-merged string helpers that the decompiled tree calls under this shrunk name.
package com.google.android.gms.internal.play_billing

object u1_2 {
    /** The two strings joined (the price formatter's "currency code + amount" fallback). */
    @JvmStatic
    fun f(first: String, second: String): String = first + second

    /** A builder holding [first] then [second]. */
    @JvmStatic
    fun l(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
