// The names under which the decompiled tree uses these library classes, joined to the real ones.
package imaging

typealias ImageRenderer = androidx.media3.exoplayer.image.ImageRenderer
typealias ImageTask = kotlinx.coroutines.Job
