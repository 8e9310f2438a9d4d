package app.hex

/** The lower-case hexadecimal digits, indexed by their value (ComposeUtils.toHexString). */
object HexChars {
    @JvmField
    val DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
