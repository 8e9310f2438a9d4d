package app.errors

/** A paywall design the entry has no layout for ([kind]: where it was met). */
class UnexpectedVariantException(@JvmField val kind: Int) : IllegalStateException("Unexpected paywall variant")
