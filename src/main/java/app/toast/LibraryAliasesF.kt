// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.toast

typealias ErrorMessageSink = toast.ErrorMessageSink
