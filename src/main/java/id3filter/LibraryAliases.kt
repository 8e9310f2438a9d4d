// The names under which the decompiled tree uses these library classes, joined to the real ones.
package id3filter

typealias FramePredicate = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
