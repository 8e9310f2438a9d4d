// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.gallery

typealias MediaSource = androidx.media3.exoplayer.source.MediaSource
