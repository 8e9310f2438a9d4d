// The names under which the decompiled tree uses these library classes, joined to the real ones.
package indication

typealias Indication = androidx.compose.foundation.Indication
