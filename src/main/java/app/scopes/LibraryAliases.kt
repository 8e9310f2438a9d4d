// The names under which TaggedFunction0's kotlin-reflect branches use these library classes, joined to the real ones.
package app.scopes

typealias LazyScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
