// Stands in for Compose foundation's internal TextAnnotatedStringNode.TextSubstitutionValue (the original
// text, its substitution and whether the substitution shows), which code outside the library cannot name.
package q2

class o_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
