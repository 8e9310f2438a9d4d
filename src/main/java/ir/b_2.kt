// okhttp's internal utilities under the shrunk name PurchaseUi calls.
package ir

object b_2 {
    /** String.format in the root locale. */
    @JvmStatic fun g(format: String, vararg args: Any?): String = okhttp3.internal.format(format, *args.map { it as Any }.toTypedArray())

    /** Whether a header's value is left out of messages (Authorization, Cookie, ...). */
    @JvmStatic fun o(name: String): Boolean = okhttp3.internal.isSensitiveHeader(name)
}
