/*
 * Presents three kinds of destination as one OutputStream, and every method branches on mode. A
 * FileOutputStream receives calls directly, and a ByteWriter receives range writes with offset and
 * length first. For a BufferedSink, bytes go into the sink's buffer and only complete segments are
 * emitted after each write. Only mode 0 has its own constructor.
 */
package datastore

import bytes.ByteWriter
import okio.BufferedSink
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

// Mode 0 wraps a FileOutputStream, mode 1 a ByteWriter, any other mode a BufferedSink.
class StreamAdapter(
    private val output: Any?,
    private val mode: Int,
) : OutputStream() {

    constructor(fileOutputStream: FileOutputStream) : this(
        output = fileOutputStream,
        mode = 0,
    )

    @Throws(IOException::class)
    override fun write(b: Int) {
        when (mode) {
            0 -> (output as FileOutputStream).write(b)
            // A single byte is wrapped in a one-element array and sent through the range write.
            1 -> write(byteArrayOf(b.toByte()), 0, 1)
            else -> {
                val sink = output as BufferedSink
                // A closed sink raises IOException before its buffer is touched.
                if (!sink.isOpen) {
                    throw IOException("closed")
                }
                sink.buffer.writeByte(b.toByte().toInt())
                // Only full segments are pushed downstream here, and a partial tail stays buffered
                // until flush or close.
                sink.emitCompleteSegments()
            }
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        when (mode) {
            0 -> (output as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    @Throws(IOException::class)
    override fun write(
        b: ByteArray,
        off: Int,
        len: Int,
    ) {
        when (mode) {
            0 -> (output as FileOutputStream).write(b, off, len)
            1 -> (output as ByteWriter).write(off, len, b)
            else -> {
                val sink = output as BufferedSink
                if (!sink.isOpen) {
                    throw IOException("closed")
                }
                sink.buffer.write(b, off, len)
                sink.emitCompleteSegments()
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (mode) {
            0 -> (output as FileOutputStream).flush()
            2 -> {
                val sink = output as BufferedSink
                // A flush on a closed sink does nothing, whereas writes throw.
                if (sink.isOpen) {
                    sink.flush()
                }
            }
            else -> super.flush()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            // Closing leaves the wrapped file stream open.
            0 -> Unit
            2 -> (output as BufferedSink).close()
            else -> super.close()
        }
    }

    override fun toString(): String =
        when (mode) {
            2 -> "${output as BufferedSink}.outputStream()"
            else -> super.toString()
        }
}
