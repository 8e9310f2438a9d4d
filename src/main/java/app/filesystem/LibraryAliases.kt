// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.filesystem

typealias AsyncTimeout = okio.AsyncTimeout
typealias BufferedSource = okio.BufferedSource
typealias FileMetadata = okio.FileMetadata
typealias FileSystem = okio.FileSystem
typealias Path = androidx.compose.ui.graphics.Path
