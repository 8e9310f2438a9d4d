// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.workdb

typealias WorkSpec = androidx.work.impl.model.WorkSpec
