// The names under which the decompiled tree uses these library classes, joined to the real ones.
package metrics

typealias ClientMetrics = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
