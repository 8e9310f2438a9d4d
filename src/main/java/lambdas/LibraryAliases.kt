// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lambdas

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
