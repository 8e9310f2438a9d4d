// The names under which the decompiled tree uses these library classes, joined to the real ones.
package extractor

typealias CryptoData = androidx.media3.extractor.TrackOutput.CryptoData
typealias ExtractorInput = androidx.media3.extractor.ExtractorInput
typealias TrackOutput = androidx.media3.extractor.TrackOutput
