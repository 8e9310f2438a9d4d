package app.collections

/** media3's Util under the name the seeker's reader (app.dispatch6.Dispatcher) calls. */
object MediaUtil {
    @JvmField
    val EMPTY_BYTES: ByteArray = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY
}
