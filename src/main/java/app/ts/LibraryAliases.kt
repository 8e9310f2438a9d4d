// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ts

typealias SectionPayloadHandler = androidx.media3.extractor.ts.SectionPayloadReader
typealias TrackIdSource = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
typealias TsDemuxer = androidx.media3.extractor.ts.TsExtractor
