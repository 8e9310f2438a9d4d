// The names under which the decompiled tree uses these library classes, joined to the real ones.
package subtitles

typealias SubtitleParser = androidx.media3.extractor.text.SubtitleParser
