// The names under which the decompiled tree uses these library classes, joined to the real ones.
package player

typealias PlaybackException = androidx.media3.common.PlaybackException
typealias PlayerMessage = androidx.media3.exoplayer.PlayerMessage
