// The names under which the decompiled tree uses these library classes, joined to the real ones.
package bb

/** The parent job whose completion ActionHandler kind 12 handles. */
typealias c_2 = kotlinx.coroutines.Job
