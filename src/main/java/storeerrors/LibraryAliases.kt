// The names under which the decompiled tree uses these library classes, joined to the real ones.
package storeerrors

typealias ErrorCode = androidx.media3.common.PlaybackException.ErrorCode
