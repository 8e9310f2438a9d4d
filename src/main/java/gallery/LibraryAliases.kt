// The names under which the decompiled tree uses these library classes, joined to the real ones.
package gallery

typealias MediaItem = androidx.media3.common.MediaItem
