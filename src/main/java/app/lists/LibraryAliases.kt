// The names under which TaggedFunction0's kotlin-reflect branches use these library classes, joined to the real ones.
package app.lists

typealias CompactList<E> = kotlin.reflect.jvm.internal.impl.utils.SmartList<E>
