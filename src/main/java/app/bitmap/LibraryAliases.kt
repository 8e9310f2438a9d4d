// The names under which the decompiled tree uses these library classes, joined to the real ones.
// (Loading here is the under-eye tool's own event, in ValmerenEvents.kt, not a paging state.)
package app.bitmap
