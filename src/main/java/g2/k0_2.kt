// Foundation's text handle kinds under the shrunk name app/dispatch/DispatchFunction kind 2 reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g2

object k0_2 {
    /** Handle.Cursor: the text field's cursor handle. */
    @JvmField
    val Cursor: Any = androidx.compose.foundation.text.Handle.Cursor
}
