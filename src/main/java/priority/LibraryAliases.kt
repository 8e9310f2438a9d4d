// The names under which the decompiled tree uses these library classes, joined to the real ones.
package priority

typealias PriorityMapping = com.google.android.datatransport.runtime.util.PriorityMapping
