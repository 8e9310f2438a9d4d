// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.extractor.chunk

typealias ChunkExtractor = androidx.media3.exoplayer.source.chunk.ChunkExtractor
