// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.media

typealias ProgressUpdater = androidx.work.ProgressUpdater
