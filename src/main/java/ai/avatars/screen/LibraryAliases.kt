// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ai.avatars.screen

typealias EventLogger = androidx.media3.exoplayer.util.EventLogger
