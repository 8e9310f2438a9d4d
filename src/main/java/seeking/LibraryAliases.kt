// The names under which the decompiled tree uses these library classes, joined to the real ones.
package seeking

typealias SeekMode = androidx.media3.exoplayer.MediaExtractorCompat.SeekMode
