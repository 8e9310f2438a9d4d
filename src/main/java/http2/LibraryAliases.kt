// The names under which the decompiled tree uses these library classes, joined to the real ones.
package http2

typealias ErrorCode = androidx.media3.common.PlaybackException.ErrorCode
