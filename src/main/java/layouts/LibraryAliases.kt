// The names under which the decompiled tree uses these library classes, joined to the real ones.
package layouts

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
