// The names under which the decompiled tree uses these library classes, joined to the real ones.
package persistence

typealias EventStore = com.google.android.datatransport.runtime.scheduling.persistence.EventStore
typealias SQLiteEventStore = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
