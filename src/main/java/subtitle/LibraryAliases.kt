// The names under which the decompiled tree uses these library classes, joined to the real ones.
package subtitle

typealias OutputOptions = androidx.media3.extractor.text.SubtitleParser.OutputOptions
typealias Subtitle = androidx.media3.extractor.text.Subtitle
