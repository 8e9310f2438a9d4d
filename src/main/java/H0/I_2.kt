// Compose UI's semantics info of a layout node under the shrunk name the autofill callback reads:
// [b] is the node's semantics id.
package H0

interface I_2 {
    val b: Int
}
