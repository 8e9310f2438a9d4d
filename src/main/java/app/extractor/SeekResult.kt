package app.extractor

/**
 * What a [TimestampSearcher] found: its type (0 the target found, -1 the position past the target, -2 before it,
 * -3 no timestamp), the timestamp to narrow the search by and the byte position (media3's seeker result has no
 * public constructor, and its seeker interface is protected, so the program stream seeker in
 * app.dispatch6.Dispatcher answers in this form).
 */
class SeekResult(val type: Int, val timestampToUpdate: Long, val bytePositionToUpdate: Long) {
    companion object {
        /** No timestamp in the searched window. */
        @JvmField
        val NO_TIMESTAMP = SeekResult(-3, androidx.media3.common.C.TIME_UNSET, androidx.media3.common.C.INDEX_UNSET.toLong())
    }
}
