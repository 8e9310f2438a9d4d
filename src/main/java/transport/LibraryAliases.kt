// The names under which the decompiled tree uses these library classes, joined to the real ones.
package transport

typealias TransportContext = com.google.android.datatransport.runtime.TransportContext
