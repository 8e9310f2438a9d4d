// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compose

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias Holder<T> = common.ImmutableHolder<T>
