// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.workmodel

typealias WorkProgress = androidx.work.impl.model.WorkProgress
