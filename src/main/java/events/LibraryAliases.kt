// The names under which the decompiled tree uses these library classes, joined to the real ones.
package events

typealias Events = androidx.media3.common.Player.Events
