// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.webvtt

typealias Cue = androidx.media3.common.text.Cue
