// The names under which the decompiled tree uses Kotlin's Lazy and Triple, joined to the real ones.
// Kotlin callers: `import hn.*` (Triple's shrunk members).
package hn

typealias m_2<T> = Lazy<T>
typealias y_2 = Triple<*, *, *>

/** first */
val <A> Triple<A, *, *>.a: A get() = first

/** second */
val <B> Triple<*, B, *>.b: B get() = second

/** third */
val <C> Triple<*, *, C>.c: C get() = third
