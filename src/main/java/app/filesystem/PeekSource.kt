/*
 * Reads ahead from an upstream source's buffer without consuming it. Each read requests enough
 * upstream bytes, then copies from the buffer at this source's own offset into the sink. The
 * buffer's head segment and its position are recorded, and a later read fails if upstream has
 * since consumed data. Closing only marks this peek closed and leaves upstream open.
 */
package app.filesystem

import kotlin.math.min

class PeekSource(
    private val upstream: DetectionType,
) : SwipeConstants {
    private val buffer: DataBuffer = upstream.buffer()
    private var closed: Boolean = false
    private var expectedSegment: SyncCounter? = buffer.head
    private var expectedSegmentPos: Int = expectedSegment?.pos ?: -1
    private var pos: Long = 0L

    override fun close() {
        closed = true
    }

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // The upstream buffer must still start where it did when peeking began
        val expected = expectedSegment
        val actual = buffer.head
        if (expected != null &&
            !(expected === actual && expectedSegmentPos == actual!!.pos)
        ) {
            throw IllegalStateException("Peek source is invalid because upstream source was used")
        }

        if (byteCount == 0L) return 0L
        // Asks for at least one byte past what was already peeked; if upstream can't supply it, -1
        // signals the end.
        if (!upstream.request(pos + 1L)) return -1L

        // When the buffer was empty at construction, the head is recorded only once request has
        // filled it.
        if (expectedSegment == null && buffer.head != null) {
            expectedSegment = buffer.head
            expectedSegmentPos = buffer.head!!.pos
        }

        // For example, a buffer size of 10 with pos 4 and byteCount 100 copies 6 bytes.
        val bytesToRead = min(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, bytesToRead)
        pos += bytesToRead
        return bytesToRead
    }

    override fun timeout(): ImagePreviewViewModel = upstream.timeout()
}
