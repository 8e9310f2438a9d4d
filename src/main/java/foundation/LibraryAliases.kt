// The names under which the decompiled tree uses these library classes, joined to the real ones.
package foundation

typealias IndicationStyle = androidx.compose.foundation.Indication
