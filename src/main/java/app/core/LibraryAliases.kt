// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.core

typealias LazyRef = kotlin.Lazy<*>

/** The lazy value as the decompiled tree reads it (the lowered `getValue()` of kotlin.Lazy's `value`). */
fun LazyRef.getValue(): Any? = value
