// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.subtitle

typealias ParseOptions = androidx.media3.extractor.text.SubtitleParser.OutputOptions
typealias TextTrackParser = androidx.media3.extractor.text.SubtitleParser
