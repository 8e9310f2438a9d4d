// Compose text's SpanStyle under the shrunk name the lowered code casts to (z4.g0_2(...) beside it builds one).
package z4

typealias g0_2 = androidx.compose.ui.text.SpanStyle
