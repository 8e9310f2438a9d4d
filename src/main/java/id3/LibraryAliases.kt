// The names under which the decompiled tree uses these library classes, joined to the real ones.
package id3

typealias Id3Decoder = androidx.media3.extractor.metadata.id3.Id3Decoder
