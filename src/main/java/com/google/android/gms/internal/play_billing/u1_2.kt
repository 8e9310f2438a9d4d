// R8-merged string helpers that the decompiled tree calls under this shrunk name.
package com.google.android.gms.internal.play_billing

object u1_2 {
    /** The two strings joined (the price formatter's "currency code + amount" fallback). */
    @JvmStatic
    fun f(first: String, second: String): String = first + second

    /** A builder holding [first] then [second]. */
    @JvmStatic
    fun l(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** A builder over the five strings joined (the start of a data class's toString). */
    @JvmStatic
    fun n(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
