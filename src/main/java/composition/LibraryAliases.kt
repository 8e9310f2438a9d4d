// The names under which the decompiled tree uses these library classes, joined to the real ones.
package composition

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
