// The names under which the decompiled tree uses these library classes, joined to the real ones.
package A2

/** The block a Handler runs (a delayed resume). */
typealias d_2 = java.lang.Runnable
