// The names under which the decompiled tree uses these library classes, joined to the real ones.
package decor

typealias Indication = androidx.compose.foundation.Indication
