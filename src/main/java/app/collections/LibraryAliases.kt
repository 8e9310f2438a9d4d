// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.collections

typealias ListenerSet<T> = androidx.media3.common.util.ListenerSet<T>
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
typealias ByteReaderBuffer = androidx.media3.common.util.ParsableBitArray
typealias TimestampMapper = androidx.media3.common.util.TimestampAdjuster
typealias ResultSink = androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>
