// The names under which SharedUtils uses these library classes, joined to the real ones.
package text

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
/** A span style's range in an annotated string. */
typealias SpanRange = androidx.compose.ui.text.AnnotatedString.Range<*>
