// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.extractor

typealias ExtractorSink = androidx.media3.extractor.ExtractorOutput
typealias InputSource = androidx.media3.extractor.ExtractorInput
