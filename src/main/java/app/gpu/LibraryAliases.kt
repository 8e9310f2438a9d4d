// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.gpu

typealias ImageRenderer = androidx.media3.exoplayer.image.ImageRenderer
