// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.collections

typealias FlagSet = androidx.media3.common.FlagSet
typealias HandlerWrapper = androidx.media3.common.util.HandlerWrapper
typealias ListenerSet<T> = androidx.media3.common.util.ListenerSet<T>
typealias LongSet = androidx.collection.LongSet
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
typealias ByteReaderBuffer = androidx.media3.common.util.ParsableBitArray
typealias TimestampMapper = androidx.media3.common.util.TimestampAdjuster
typealias ResultSink = androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>
