// The names under which the decompiled tree uses these library classes, joined to the real ones.
package intents

typealias Callback = androidx.paging.PagedList.Callback
