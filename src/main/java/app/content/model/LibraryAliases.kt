// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.content.model

typealias MediaItem = androidx.media3.common.MediaItem
typealias MediaType = androidx.compose.foundation.content.MediaType
